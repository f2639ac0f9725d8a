/*
 * Static holder for one sound resource, loaded into both a SoundPool used by play and a
 * MediaPlayer used by playClick; init must run first or both hit null fields.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

public final class SoundPlayer {
   private static MediaPlayer mediaPlayer;
   private static boolean muted = false;
   private static SoundPool soundPool;
   private static int soundId;

   public static void init(Context context) {
      soundPool = new SoundPool(5, 3, 0);
      mediaPlayer = MediaPlayer.create(context, 2131034138);
      soundId = soundPool.load(context, 2131034138, 1);
   }

   public static void play() {
      soundPool.play(soundId, 1.0F, 1.0F, 1, 0, 1.0F);
   }


   public static final void playClick() {
      // A click arriving while the sound still plays is dropped instead of restarting it.
      if(!mediaPlayer.isPlaying()) {
         mediaPlayer.seekTo(0);
         mediaPlayer.start();
      }

   }
}
