/*
 * Inflates or wraps the record_cell_item_expanded layout and holds typed references to its
 * FrameLayout root, three AppCompatTextViews and four ImageViews. The inflate overloads build the
 * view, optionally attach it, and then delegate to bind. bind looks up the seven children one
 * after another. It constructs the object only if none is missing, so every public field of a
 * returned binding refers to an existing view. On the first miss it throws a NullPointerException
 * carrying that view's resource name.
 */
package com.valrinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrinix.R;

public final class RecordCellItemExpandedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView recordCellDate;

  @NonNull
  public final ImageView recordCellDelete;

  @NonNull
  public final AppCompatTextView recordCellDuration;

  @NonNull
  public final ImageView recordCellInstagram;

  @NonNull
  public final AppCompatTextView recordCellName;

  @NonNull
  public final ImageView recordCellPlay;

  @NonNull
  public final ImageView recordCellShare;

  private RecordCellItemExpandedBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView recordCellDate, @NonNull ImageView recordCellDelete,
      @NonNull AppCompatTextView recordCellDuration, @NonNull ImageView recordCellInstagram,
      @NonNull AppCompatTextView recordCellName, @NonNull ImageView recordCellPlay,
      @NonNull ImageView recordCellShare) {
    this.rootView = rootView;
    this.recordCellDate = recordCellDate;
    this.recordCellDelete = recordCellDelete;
    this.recordCellDuration = recordCellDuration;
    this.recordCellInstagram = recordCellInstagram;
    this.recordCellName = recordCellName;
    this.recordCellPlay = recordCellPlay;
    this.recordCellShare = recordCellShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordCellItemExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordCellItemExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params during inflation, but the view is added to parent only
    // through the explicit addView call. That call requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.record_cell_item_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordCellItemExpandedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The seven IDs are checked in this order: date, delete, duration, instagram, name, play,
      // share. Each assignment to id comes before its lookup. If both record_cell_play and
      // record_cell_share were absent, for example, id would hold R.id.record_cell_play at the
      // break, and share would never be searched.
      id = R.id.record_cell_date;
      AppCompatTextView recordCellDate = ViewBindings.findChildViewById(rootView, id);
      if (recordCellDate == null) {
        break missingId;
      }

      id = R.id.record_cell_delete;
      ImageView recordCellDelete = ViewBindings.findChildViewById(rootView, id);
      if (recordCellDelete == null) {
        break missingId;
      }

      id = R.id.record_cell_duration;
      AppCompatTextView recordCellDuration = ViewBindings.findChildViewById(rootView, id);
      if (recordCellDuration == null) {
        break missingId;
      }

      id = R.id.record_cell_instagram;
      ImageView recordCellInstagram = ViewBindings.findChildViewById(rootView, id);
      if (recordCellInstagram == null) {
        break missingId;
      }

      // This record_cell_name lookup is resolved against this root only. It is independent of any
      // other layout that uses the same ID name.
      id = R.id.record_cell_name;
      AppCompatTextView recordCellName = ViewBindings.findChildViewById(rootView, id);
      if (recordCellName == null) {
        break missingId;
      }

      id = R.id.record_cell_play;
      ImageView recordCellPlay = ViewBindings.findChildViewById(rootView, id);
      if (recordCellPlay == null) {
        break missingId;
      }

      id = R.id.record_cell_share;
      ImageView recordCellShare = ViewBindings.findChildViewById(rootView, id);
      if (recordCellShare == null) {
        break missingId;
      }

      // Reaching this return means all seven lookups found views. The root is then cast to
      // FrameLayout, which throws ClassCastException for any other root type.
      return new RecordCellItemExpandedBinding((FrameLayout) rootView, recordCellDate,
          recordCellDelete, recordCellDuration, recordCellInstagram, recordCellName, recordCellPlay,
          recordCellShare);
    }
    // id still holds the first failing ID, and getResourceName turns it into the readable name
    // used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
