/*
 * Lays the current level's words into a rows-by-cols letter grid and tells which word a two-letter
 * selection covers. fill takes its words and random source from WorldGridLayer's statics and
 * places each word on a random straight line. Whenever one word cannot be placed it starts again
 * from a cleared grid, and once all fit it fills the blanks with random letters A to Z. Each
 * placed word stores its end cells in WordActor.grid, and checkSelection compares these with the
 * two selected letters in either order.
 */
package com.ralranex.game.wordsearchfrench.models;

import com.ralranex.game.wordsearchfrench.world.WorldGridLayer;

import java.util.Random;

public class Grid {

	/**
	 * Index d gives the step (DR[d], DC[d]) for one of eight straight directions, e.g. d = 4 steps
	 * (1, 1) diagonally.
	 */
	private static final int[] DR = {0, 0, 1, -1, 1, 1, -1, -1};
	private static final int[] DC = {1, -1, 0, 0, 1, -1, 1, -1};
	private final int rows, cols;
	private final char[][] cells;

	public Grid(int rows, int cols, int size) {
		this.rows = rows;
		this.cols = cols;
		cells = new char[rows][cols];
	}

	/**
	 * The char 0 marks an empty cell, for both place and the final random fill.
	 */
	public void clear() {
		for (int i = 0; i < rows; i++)
			for (int j = 0; j < cols; j++)
				cells[i][j] = 0;
	}

	public void fill() {
		Random rand = WorldGridLayer.rand;
		retry:
		for (;;) {
			// Every attempt starts from a blank grid, so one failed word discards the whole layout
			// placed so far.
			clear();
			for (WordActor w : WorldGridLayer.words)
				if (!place(w, rand))
					continue retry;
			break;
		}
		for (int i = 0; i < rows; i++)
			for (int j = 0; j < cols; j++)
				if (cells[i][j] == 0)
					cells[i][j] = (char) ('A' + rand.nextInt(26));
	}

	// Random start and direction; the word may cross others only on equal letters.
	private boolean place(WordActor w, Random rand) {
		String s = w.getText().toString();
		int n = s.length();
		for (int t = 0; t < 1000; t++) {
			int d = rand.nextInt(8), r = rand.nextInt(rows), c = rand.nextInt(cols);
			// The word's last cell. For example, a 5-letter word from (2,3) with d = 4 ends at
			// (6,7), which must lie inside the grid.
			int er = r + DR[d] * (n - 1), ec = c + DC[d] * (n - 1);
			if (er < 0 || er >= rows || ec < 0 || ec >= cols)
				continue;
			int k = 0;
			while (k < n) {
				char ch = cells[r + DR[d] * k][c + DC[d] * k];
				// A cell can be shared only when it already holds the same letter.
				if (ch != 0 && ch != s.charAt(k))
					break;
				k++;
			}
			if (k < n)
				continue;
			for (k = 0; k < n; k++)
				cells[r + DR[d] * k][c + DC[d] * k] = s.charAt(k);
			// Stores the ends as "r,c-er,ec", and matches compares against exactly this format.
			w.grid = r + "," + c + "-" + er + "," + ec;
			return true;
		}
		return false;
	}

	public char getLetter(int row, int col) {
		return cells[row][col];
	}

	public WordActor checkSelection(Letter a, Letter b) {
		for (WordActor w : WorldGridLayer.words)
			if (matches(w, a, b))
				return w;
		return null;
	}

	public WordActor checkSelection(Letter a, Letter b, WordActor only) {
		return only != null && matches(only, a, b) ? only : null;
	}

	private static boolean matches(WordActor w, Letter a, Letter b) {
		if (w.found || w.grid == null)
			return false;
		String x = a.row + "," + a.col, y = b.row + "," + b.col;
		return w.grid.equals(x + "-" + y) || w.grid.equals(y + "-" + x);
	}
}
