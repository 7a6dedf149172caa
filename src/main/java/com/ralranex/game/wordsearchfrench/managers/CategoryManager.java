/*
 * Pairs each word-search category label with the word-list file it reads.
 */
package com.ralranex.game.wordsearchfrench.managers;

public class CategoryManager {

	/**
	 * Parallel to file: index i in cat uses file[i], and both arrays hold 24 entries, so adding a
	 * category means inserting at the same index in both.
	 */
	public static String[] cat = {"TIME ATTACK", "BLITZ", "RANDOM", "ANIMAL", "BATHROOM", "BEDROOM", "BIRD", "CAR PARTS", "CLOTHES", 
		"COLOR", "COUNTRY", "DAY & MONTH", "EDUCATION", "FARM", "GROCERY", "MUSIC",
		"NATURE", "NUMBER", "PEOPLE", "PROFESSION", "SPORT", "TOOL", "TRANSPORT", "WEATHER"};
	
	/**
	 * The first three entries, TIME ATTACK, BLITZ and RANDOM, all share random.txt.
	 */
	public static String[] file = {"random.txt", "random.txt", "random.txt", "animal.txt", "bathroom.txt", "bedroom.txt", "bird.txt", 
		"carparts.txt", "clothes.txt", "color.txt", "country.txt", "daynmonth.txt", "education.txt", "farm.txt",
		"grocery.txt", "music.txt", "nature.txt", "number.txt", "people.txt", "profession.txt", "sport.txt",
		"tool.txt", "transport.txt", "weather.txt"};
	
}
