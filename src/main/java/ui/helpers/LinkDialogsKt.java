/*
 * Opens web addresses from a Fragment and shows two small dialogs with custom views.
 * openAppViewUrl adds an appview query parameter and passes the result to openUrl, which parses it
 * for openUri. openUri prefers a Custom Tab and falls back to a plain ACTION_VIEW intent. Every
 * public method calls requireContext, directly or through these helpers, so the fragment must be
 * attached, or IllegalStateException is thrown.
 */
package ui.helpers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import org.renrorio.microbeads.R;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.renrorio.microbeads.databinding.DialogConfirmBinding;
import org.renrorio.microbeads.databinding.DialogInfoBinding;

import okhttp3.HttpUrl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class LinkDialogsKt {
   private static final void openUri(Fragment fragment, Uri uri) {
      CustomTabsIntent customTabsIntent = (new CustomTabsIntent.Builder()).setToolbarColor(ContextCompat.getColor(fragment.requireContext(), R.color.customTabToolbar)).addDefaultShareMenuItem().build();
      Intrinsics.checkNotNullExpressionValue(customTabsIntent, "Builder()\n        .setTo…nuItem()\n        .build()");
      // resolveActivity returns null when no installed activity handles the Custom Tab intent, so
      // the fallback runs only in that case. Launching without this check would throw
      // ActivityNotFoundException.
      if (customTabsIntent.intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
         customTabsIntent.launchUrl(fragment.requireContext(), uri);
      } else {
         try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
         } catch (Throwable e) {
            // Any Throwable from the plain intent is logged to Crashlytics along with the address
            // and then swallowed. The caller gets no error, and nothing opens.
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            String msg = e.getMessage();
            crashlytics.log("E/CustomTab: Couldn't resolve " + uri + ": " + msg);
         }

      }
   }

   public static final void openUrl(Fragment fragment, String url) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      Intrinsics.checkNotNullParameter(url, "url");
      // Uri.parse does no validation, so a malformed string still yields a Uri and reaches
      // openUri.
      Uri uri = Uri.parse(url);
      Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
      openUri(fragment, uri);
   }

   /**
    * url must be non-null, and it is rebuilt through HttpUrl first, so openUrl receives the rebuilt
    * string rather than url itself.
    */
   public static final void openAppViewUrl(Fragment fragment, String url) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      Intrinsics.checkNotNullParameter(url, "url");
      // HttpUrl.get throws IllegalArgumentException unless the string is a well-formed http or
      // https address. A null value makes addQueryParameter append the bare name, so a query of
      // x=1 becomes x=1&appview.
      openUrl(fragment, HttpUrl.Companion.get(url).newBuilder().addQueryParameter("appview", null).build().toString());
   }

   public static final void showInfoDialog(Fragment fragment, String infoTitle, String infoText) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      AlertDialog dialog = (new AlertDialog.Builder(fragment.requireContext())).create();
      Intrinsics.checkNotNullExpressionValue(dialog, "Builder(requireContext()).create()");
      DialogInfoBinding binding = DialogInfoBinding.inflate(fragment.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
      // A null title or message leaves whatever text the inflated layout already shows.
      if (infoTitle != null) {
         binding.titleText.setText(infoTitle);
      }

      if (infoText != null) {
         binding.messageText.setText(infoText);
      }

      binding.closeButton.setOnClickListener(view -> onInfoButtonClick(dialog, view));
      dialog.setView(binding.getRoot());
      dialog.show();
   }

   // Each set bit of mask leaves the matching argument at its default.
   public static void showInfoDialog$default(Fragment fragment, String infoTitle, String infoText, int mask, Object marker) {
      // For example, mask 3 clears both arguments, while mask 2 keeps the title and clears only
      // the text; marker is not read.
      if ((mask & 1) != 0) {
         infoTitle = null;
      }

      if ((mask & 2) != 0) {
         infoText = null;
      }

      showInfoDialog(fragment, infoTitle, infoText);
   }

   private static final void onInfoButtonClick(AlertDialog dialog, View view) {
      Intrinsics.checkNotNullParameter(dialog, "$dialog");
      dialog.dismiss();
   }

   public static final void showConfirmDialog(Fragment fragment, Function0 onPositiveClicked, Function0 onDismiss) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      Intrinsics.checkNotNullParameter(onPositiveClicked, "onPositiveClicked");
      Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
      AlertDialog dialog = (new AlertDialog.Builder(fragment.requireContext())).create();
      Intrinsics.checkNotNullExpressionValue(dialog, "Builder(requireContext()).create()");
      DialogConfirmBinding binding = DialogConfirmBinding.inflate(fragment.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
      binding.cancelButton.setOnClickListener(view -> onCancelClick(dialog, view));
      binding.positiveButton.setOnClickListener(view -> onPositiveClick(onPositiveClicked, dialog, view));
      // onDismiss runs on every dismissal: after cancel, after confirm, and after any other close,
      // such as a back press.
      dialog.setOnDismissListener(dialogInterface -> onDialogDismissed(onDismiss, dialogInterface));
      dialog.setView(binding.getRoot());
      dialog.show();
   }

   private static final void onCancelClick(AlertDialog dialog, View view) {
      Intrinsics.checkNotNullParameter(dialog, "$dialog");
      dialog.dismiss();
   }

   private static final void onPositiveClick(Function0 onPositiveClicked, AlertDialog dialog, View view) {
      Intrinsics.checkNotNullParameter(onPositiveClicked, "$onPositiveClicked");
      Intrinsics.checkNotNullParameter(dialog, "$dialog");
      // onPositiveClicked runs before dismiss, so it finishes before onDismiss fires; if it
      // throws, dismiss is skipped and the dialog stays open.
      onPositiveClicked.invoke();
      dialog.dismiss();
   }

   private static final void onDialogDismissed(Function0 onDismiss, DialogInterface dialogInterface) {
      Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
      onDismiss.invoke();
   }
}
