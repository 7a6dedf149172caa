// Stand-in for the MTX framework's music manager: hands out the audio manager.
package com.moribitotech.mtx.managers;

public class MusicManager {

    private final AudioManager audioManager = new AudioManager();

    public AudioManager getAudioManager() {
        return audioManager;
    }
}
