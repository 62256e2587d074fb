package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

public class EntranceAnimator {
    public static AnimatorSet createEntranceAnimator(View view, float length, float targetY) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, StringDecoder.a("", ""), 0.0F, 1.0F).setDuration(700L);
        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(view, StringDecoder.a("", ""), 1.0F, 0.0F).setDuration(300L);
        Interpolator customInterpolator = PathInterpolatorCompat.create(0.07F, 0.9F, 0.8F, 0.3F);
        Animator translate = ObjectAnimator.ofFloat(view, StringDecoder.a("", ""), length / 2.0F - targetY, length).setDuration(1000L);
        translate.setInterpolator(customInterpolator);
        AnimatorSet fadeSequence = new AnimatorSet();
        fadeSequence.playSequentially(alpha, alpha2);
        Interpolator linearInterpolator = new LinearInterpolator();
        fadeSequence.setInterpolator(linearInterpolator);
        AnimatorSet resultSet = new AnimatorSet();
        resultSet.playTogether(fadeSequence, translate);
        return resultSet;
    }
}
