/*
 * Binds BarcodeFragment's edit container, barcode input, scan tip text, scanner container and
 * write icon to views found under a source view. Clicks from the write icon, the OK button and the
 * camera icon all go to the fragment's onViewClicked(View). unbind() clears those fields and
 * listeners, and it may be called at most once per binding.
 */
package com.elnora.yxc.scan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnora.yxc.R;

public class BarcodeFragment_ViewBinding implements Unbinder {
  private BarcodeFragment target;

  private View view2131296369;
  private View view2131296532;
  private View view2131296522;

  public BarcodeFragment_ViewBinding(final BarcodeFragment target, View source) {
    this.target = target;

    View view;
    target.editContainer = Utils.findRequiredView(source, R.id.editContainer, "field 'editContainer'");
    target.etBarcode = Utils.findRequiredViewAsType(source, R.id.etBarcode, "field 'etBarcode'", EditText.class);
    target.mScanTipView = Utils.findRequiredViewAsType(source, R.id.scanTip, "field 'mScanTipView'", TextView.class);
    target.scannerContainer = Utils.findRequiredView(source, R.id.barcodeScannerContainer, "field 'scannerContainer'");
    // ivWrite is both a field and a click source, so it is looked up once and then cast; castView
    // throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivWrite, "field 'ivWrite' and method 'onViewClicked'");
    target.ivWrite = Utils.castView(view, R.id.ivWrite, "field 'ivWrite'", ImageView.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // btnOK and ivCamera have no fragment field; these view fields are the only references kept to
    // them, and unbind uses them to detach the listeners.
    view = Utils.findRequiredView(source, R.id.btnOK, "method 'onViewClicked'");
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCamera, "method 'onViewClicked'");
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BarcodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw at the check above.
    this.target = null;
    target.editContainer = null;
    target.etBarcode = null;
    target.mScanTipView = null;
    target.scannerContainer = null;
    target.ivWrite = null;

    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
  }
}
