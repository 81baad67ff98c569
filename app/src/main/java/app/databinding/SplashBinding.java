/*
 * Abstract base for a splash layout binding that passes only the component, root and local field
 * count up to ViewDataBinding and declares no fields or variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SplashBinding extends ViewDataBinding {

    protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout splashAdContainer, android.widget.FrameLayout launcherSplash
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
