/*
 * Splash activity that sets a window flag, shows the splashscreen layout, fades in two images and
 * starts a SplashscreenThread with itself as the argument.
 */
package com.gardanor.cmrg.carquiz;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.quiz.NoOpAnimationListener;
import app.quiz.SplashscreenThread;

public class Splashscreen extends Activity {
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getWindow().setFlags(512, 512);
      this.setContentView(R.layout.splashscreen);
      Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in2);
      // Each image gets its own Animation from the same resource, so the two run independently.
      // Only fadeIn is reset and given a listener.
      Animation secondFadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in2);
      fadeIn.reset();
      ImageView firstImage = (ImageView)this.findViewById(R.id.imageView40);
      ImageView secondImage = (ImageView)this.findViewById(R.id.imageView39);
      firstImage.clearAnimation();
      secondImage.clearAnimation();
      firstImage.startAnimation(secondFadeIn);
      secondImage.startAnimation(fadeIn);
      fadeIn.setAnimationListener(new NoOpAnimationListener());
      (new SplashscreenThread(this)).start();
      this.getApplicationContext();
   }

   @Override
   public final void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
   }
}
