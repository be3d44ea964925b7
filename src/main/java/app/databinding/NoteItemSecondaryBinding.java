/*
 * Binds a secondary note row to a SectionEntry, writing its sectionKey into noteText. Storing a
 * note through id 11 sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings copies and
 * zeroes the flags under the lock, then rebinds the text when either bit is present.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.norsatix.android.ui.uicomponent.PccTextView;

public class NoteItemSecondaryBinding extends NoteItemBindingBase {
  public long mDirtyFlags = -1L;

  public NoteItemSecondaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Only two bound views exist, so the array has the container in slot 0 and the note text in
    // slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private NoteItemSecondaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (PccTextView) bindings[1], (LinearLayout) bindings[0]);
    this.noteText.setTag(null);
    this.container.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Bit 0x2 makes the first pass bind the text even with no note set yet, which writes null.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (11 == variableId) {
      this.mNote = (pe.teldania.SectionEntry) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(11);
      requestRebind();
    }
    else {
      // Unknown ids are rejected with false, and the note and its flags are left as they were.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    pe.teldania.SectionEntry note = mNote;
    java.lang.String NoteSectionKey = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if (note != null) {
        // read Note.sectionKey
        NoteSectionKey = note.sectionKey;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      pe.meldeto.BindingAdapters.bindText(this.noteText, NoteSectionKey);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
