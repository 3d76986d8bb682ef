/*
 * Shows a reservation web page in a full dialog, taking its address from the arguments under
 * "reserveUrl". onCreateDialog inflates the layout, reads the address, sets up the progress bar
 * and loads the page; both buttons clear the history and cancel the dialog. MyWebViewClient shows
 * the progress bar while a page loads and keeps every link inside the dialog, and
 * MyWebChromeClient confirms script alerts at once.
 */
package com.syterel.com.android.migym.ui.schedules.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import com.syterel.com.android.migym.util.app.color.util.MiGymColorUtil;
import com.syterel.com.android.migym.util.views.progressbar.ProgressBarController;
import com.syterel.com.migym.memberme.R;
import com.syterel.com.migym.memberme.databinding.FragmentReserveDialogBinding;

public class ReserveDialogFragment extends DialogFragment {
  /**
   * Callers must put the address under this key in the arguments before the dialog is shown, since
   * newInstance sets none.
   */
  private static final String RESERVE_URL = "reserveUrl";
  private FragmentReserveDialogBinding binding;

  // Indicates the URL to be loaded
  private String reservationUrl;

  private ProgressBar webViewProgressBar;

  public ReserveDialogFragment() {
  }

  private void setupWebViewAndLoad(final WebView webView) {
    if (!reservationUrl.startsWith("http://") && !reservationUrl.startsWith("https://")) {
      reservationUrl = "http://" + reservationUrl;
    }

    webView.getSettings().setBuiltInZoomControls(true);
    webView.setWebViewClient(new MyWebViewClient());
    webView.setWebChromeClient(new MyWebChromeClient());
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

    webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

    // Together these lay the page out at its full width and scale it down to fit the screen.
    webView.getSettings().setLoadWithOverviewMode(true);
    webView.getSettings().setUseWideViewPort(true);
    webView.loadUrl(reservationUrl);
  }

  private void loadReservationPage() {
    setupWebViewAndLoad(binding.webViewReserveWeb);
  }

  /**
   * Returns a fragment with no arguments; the address has to be added by the caller.
   */
  public static ReserveDialogFragment newInstance() {
    return new ReserveDialogFragment();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    binding = FragmentReserveDialogBinding.inflate(getLayoutInflater());
    final Dialog dialog = new Dialog(getActivity(), R.style.TransparentProgressDialog);
    final Bundle bundle = this.getArguments();

    if (bundle != null) {
      reservationUrl = bundle.getString(RESERVE_URL);
    }

    dialog.setContentView(binding.getRoot());
    // Stored before the page loads, because MyWebViewClient shows and hides this bar for every
    // page.
    webViewProgressBar = ProgressBarController.progressBarWithBrandColorAsBackground(
        binding.progressReserveWeb);
    binding.reserveWebTopLayout.setBackgroundColor(MiGymColorUtil.getBackgroundColor());
    // Must come after the progress bar is assigned, since onPageStarted can run once loading
    // begins.
    loadReservationPage();

    // Cancel and Done behave the same: the history is cleared and the dialog cancelled.
    binding.btnReserveWebCancel.setOnClickListener(view -> {
      binding.webViewReserveWeb.clearHistory();
      dialog.cancel();
    });

    binding.btnReserveWebDone.setOnClickListener(view -> {
      binding.webViewReserveWeb.clearHistory();
      dialog.cancel();
    });
    return dialog;
  }

  /**
   * The alert is confirmed at once, so the page's script goes on; returning true tells the WebView
   * the alert is handled, so no alert dialog is shown.
   */
  private static class MyWebChromeClient extends WebChromeClient {
    @Override
    public boolean onJsAlert(
        WebView view,
        String url,
        String message,
        JsResult result) {
      result.confirm();
      return true;
    }
  }

  /**
   * Not static, so it can reach the fragment's progress bar.
   */
  private class MyWebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
      webViewProgressBar.setVisibility(View.GONE);
      super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      webViewProgressBar.setVisibility(View.VISIBLE);
      super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      // Each link is loaded in this same web view; returning true stops the system from also
      // handling it.
      view.loadUrl(request.getUrl().toString());
      return true;
    }
  }
}
