// Stand-in for FlycoAnimation's BaseAnimatorSet: a subclass builds its animation of a view in setAnimation(View).
package com.flyco.animation;

import android.view.View;

public abstract class BaseAnimatorSet {

    public abstract void setAnimation(View view);
}
