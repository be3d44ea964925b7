package pe.mitevan;

import androidx.activity.OnBackPressedDispatcher;

import pe.e2.m;

/**
 * Interface for classes that have an {@link OnBackPressedDispatcher}.
 *
 * @see BackPressedCallback
 */
public interface BackPressedOwner extends m {
    /**
     * Return the {@link OnBackPressedDispatcher} that can be used for
     * intercepting the system back navigation.
     *
     * @return The {@link OnBackPressedDispatcher} that can be used for
     * intercepting the system back navigation.
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
