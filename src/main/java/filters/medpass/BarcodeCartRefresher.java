/*
 * Runnable that hides the loading indicator of the barcode cart fragment's activity when run.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassBarcodeCartFragment;

public final class BarcodeCartRefresher implements Runnable
{
    public final MedPassBarcodeCartFragment fragment;
    
    public BarcodeCartRefresher(MedPassBarcodeCartFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        // The activity is read when the task runs, not when the runnable is built.
        this.fragment.activity.hideLoading();
    }
}
