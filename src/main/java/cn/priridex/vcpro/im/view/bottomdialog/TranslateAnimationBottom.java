/*
 * Builds the 200 ms vertical slide animation used for the bottom dialog.
 */
package cn.priridex.vcpro.im.view.bottomdialog;

import android.view.animation.TranslateAnimation;

public class TranslateAnimationBottom {
    public static TranslateAnimation animationShowOrHiddle(boolean isShow) {
        // isShow 为 true 时从自身高度下方滑入原位，否则不移动
        TranslateAnimation translateAnimation = new TranslateAnimation
                (TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, isShow ? 1.0f : 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0);
        // No fillAfter is set, so the view's final place comes from its layout, not from the
        // animation.
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

}
