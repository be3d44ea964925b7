/*
 * Routes a click on the attached view to the hosting activity's onBackPressed, so the button
 * behaves like the system back key.
 */
package pe.bravaza;

import android.view.View;

import com.norsatix.ceandroid.ui.updates.EventProgressNoteFragment;

/**
 * An event back click listener.
 */
public final class BackClickListener implements View.OnClickListener
{
  @Override
  public final void onClick(View v)
  {
    fragment.activity.onBackPressed();
  }

  public BackClickListener(EventProgressNoteFragment fragment)
  {
    this.fragment = fragment;
  }

  public final EventProgressNoteFragment fragment;
}
