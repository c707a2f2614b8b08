/*
 * Inflates or wraps the record_cell_item layout and gives typed access to its LinearLayout root
 * and two AppCompatTextViews. Callers use either inflate overload, or bind on a view they already
 * have. bind checks both IDs in order and constructs the binding only when both views exist.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

public final class RecordCellItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView recordCellName;

  @NonNull
  public final AppCompatTextView recordCellNumber;

  private RecordCellItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView recordCellName, @NonNull AppCompatTextView recordCellNumber) {
    this.rootView = rootView;
    this.recordCellName = recordCellName;
    this.recordCellNumber = recordCellNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for its layout params. It is added to
    // parent afterwards only if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.record_cell_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordCellItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so if record_cell_name is found but record_cell_number is
      // not, id equals R.id.record_cell_number when the block is left.
      id = R.id.record_cell_name;
      AppCompatTextView recordCellName = ViewBindings.findChildViewById(rootView, id);
      if (recordCellName == null) {
        break missingId;
      }

      id = R.id.record_cell_number;
      AppCompatTextView recordCellNumber = ViewBindings.findChildViewById(rootView, id);
      if (recordCellNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast, and both text views have passed their null
      // checks.
      return new RecordCellItemBinding((LinearLayout) rootView, recordCellName, recordCellNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
