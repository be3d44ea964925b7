package pe.mitevan;

import androidx.activity.OnBackPressedDispatcher;

import androidx.lifecycle.LifecycleOwner;

/**
 * Interface for classes that have an {@link OnBackPressedDispatcher}.
 *
 * @see BackPressedCallback
 */
public interface BackPressedOwner extends LifecycleOwner {
    /**
     * Return the {@link OnBackPressedDispatcher} that can be used for
     * intercepting the system back navigation.
     *
     * @return The {@link OnBackPressedDispatcher} that can be used for
     * intercepting the system back navigation.
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
