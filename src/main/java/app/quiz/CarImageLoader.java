package app.quiz;

import android.content.Context;

import com.gardanor.cmrg.carquiz.guessthecar;

/** Finds the picture of the car that guessthecar asks for: car N is the drawable carN. */
public final class CarImageLoader {
    /** Sets guessthecar.carDrawableId for guessthecar.carIndex. The argument only names the caller. */
    public void load(int caller) {
        Context context = guessthecar.appContext;
        guessthecar.carDrawableId = context.getResources().getIdentifier("car" + guessthecar.carIndex, "drawable", context.getPackageName());
    }
}
