/*
 * Displays one saved drawing, whose file path comes in the FILEPATH extra, with an adaptive banner
 * ad, a share button and a delete button. The constructor registers deleteLauncher by hand with
 * the activity result registry; it must do so before the activity reaches STARTED. The delete flow
 * launches deleteLauncher when MediaStore needs the user's consent to remove the file. onCreate
 * loads the image with Glide and builds a FileProvider URI once for sharing. It also wires a
 * delete confirmation. On Android 13 and above that confirmation finds the file's MediaStore row
 * and deletes it through the content resolver; on older versions it deletes the file directly.
 * Successful deletions and back navigation all finish the screen.
 */
package com.ixvodor.learntodrawcolorbysteps.activities;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.KeyLifecycleObserver;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ixvodor.learntodrawcolorbysteps.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import ui.NoOpCallback;

import util.ActivityTransitions;

public class ViewFileActivity extends AppCompatActivity {

    public String filePath;
    public ImageView deleteButton;
    public ImageView shareButton;
    public ImageView backButton;
    public ImageView imageView;
    public AdView bannerAd;
    public LinearLayout adContainer;

    /**
     * Launches a system IntentSender asking the user to confirm deletion. Its callback toasts the
     * outcome and, on RESULT_OK, leaves through onBackPressed.
     */
    public final ActivityResultLauncher deleteLauncher;

    /**
     * Registers the result callback the way registerForActivityResult does: a unique key, a
     * lifecycle observer for that key and a launcher bound to it.
     */
    public ViewFileActivity() {
        ActivityResultContracts.StartIntentSenderForResult contract = new ActivityResultContracts.StartIntentSenderForResult();
        ActivityResultCallback callback = new ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object result) {
                int resultCode = ((ActivityResult) result).getResultCode();
                // RESULT_OK means the user approved the system delete request.
                if (resultCode == RESULT_OK) {
                    Toast.makeText(ViewFileActivity.this, "File Delete Successfully", Toast.LENGTH_SHORT).show();
                    // onBackPressed finishes with the exit transition, so the deleted drawing is
                    // no longer on screen.
                    ViewFileActivity.this.onBackPressed();
                } else {
                    Toast.makeText(ViewFileActivity.this, "File Not Deleted", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Register the delete request result callback with the activity result registry.
        ActivityResultRegistry registry = this.mActivityResultRegistry;
        // The number from mNextLocalRequestCode.getAndIncrement() makes each key unique, e.g.
        // "activity_rq#3".
        String key = "activity_rq#" + mNextLocalRequestCode.getAndIncrement();
        LifecycleRegistry lifecycle = this.mLifecycleRegistry;
        // Registration once STARTED is rejected. In the constructor the lifecycle has not started
        // yet, so this check passes here.
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + this
                    + " is attempting to register while current state is " + lifecycle.getCurrentState()
                    + ". LifecycleOwners must call register before they are STARTED.");
        }
        // Reserves a request code in the registry for this key.
        registry.registerKey(key);
        HashMap lifecycleContainers = registry.mKeyToLifecycleContainers;
        // An existing container for the key is reused, or else a new one is bound to this
        // lifecycle. The observer is added both to the lifecycle and to the container's list
        // before the container is stored back under the key.
        ActivityResultRegistry.LifecycleContainer container = (ActivityResultRegistry.LifecycleContainer) lifecycleContainers.get(key);
        if (container == null) {
            container = new ActivityResultRegistry.LifecycleContainer(lifecycle);
        }
        KeyLifecycleObserver observer = new KeyLifecycleObserver(registry, key, callback, contract);
        container.mLifecycle.addObserver(observer);
        container.mObservers.add(observer);
        lifecycleContainers.put(key, container);
        // The launcher holds only the registry, key and contract; launch() dispatches through the
        // registry to the observer registered above.
        deleteLauncher = new ActivityResultLauncher(registry, key, contract);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTransitions.enter(ViewFileActivity.this);
        setContentView(R.layout.activity_view_file);
        adContainer = findViewById(R.id.adsmultyViews);
        // The banner is created in code with the application context and put into adsmultyViews
        // before its request is loaded.
        bannerAd = new AdView(getApplicationContext());
        bannerAd.setAdUnitId(getString(R.string.AdMob_Banner));
        adContainer.addView(bannerAd);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        final float widthPixels = outMetrics.widthPixels;
        // Adaptive width in dp is pixels divided by density; for example, 1080 px at density 2.75
        // gives 392.7, cut to 392 by the int cast.
        float adWidth = widthPixels / density;
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) adWidth);
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);
        bannerAd.setAdListener(new NoOpCallback());


        imageView = findViewById(R.id.image);
        deleteButton = findViewById(R.id.image_delete);
        shareButton = findViewById(R.id.image_share);
        backButton = findViewById(R.id.ivBack);
        // The FILEPATH extra is required: new File on a null path throws NullPointerException, so
        // onCreate would fail without it.
        filePath = getIntent().getStringExtra("FILEPATH");
        Log.e("TAG", "intent: " + filePath);


        Glide.with(ViewFileActivity.this)
                .load(filePath)
                .into(imageView);

        /*****share file******/

        String previewLink = filePath;
        // The authority is packageName + ".provider", which must match this app's FileProvider
        // authority. The URI is built once here and reused by the share click.
        String authority = getPackageName() + ".provider";
        File saveFile = new File(previewLink);
        final Uri uri = FileProvider.getPathStrategy(this, authority).getUriForFile(saveFile);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getIntent() != null) {

                    // ACTION_SEND carries the content URI both as data and as EXTRA_STREAM, plus a
                    // store link to this app as EXTRA_TEXT, and goes through a chooser.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setDataAndType(uri, "image/*");
                    sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getApplication().getPackageName());
                    startActivity(Intent.createChooser(sendIntent, "Share Image"));
                } else {
                    Toast.makeText(ViewFileActivity.this, "Your drawing not found, please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        /**********delete file*********/

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(ViewFileActivity.this);
                dialog.setTitle("Delete Drawings");
                dialog.setMessage("Are you sure you want to delete this drawing?");
                dialog.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialog.create().dismiss();
                        // Android 13 and above go through MediaStore. The path is matched against
                        // the DATA column to find the row id, and that id is then deleted under
                        // the external images collection.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            File file = new File(filePath);
                            String path = String.valueOf(file);
                            long imageId = 0;
                            Uri externalUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);

                            Cursor c = getContentResolver().query(
                                    MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL),
                                    new String[]{MediaStore.Files.FileColumns._ID},
                                    MediaStore.Images.Media.DATA + "=?",
                                    new String[]{path}, null);
                            if (c != null) {
                                // If several rows match, the last id read wins; with no match,
                                // imageId stays 0.
                                while (c.moveToNext()) {
                                    long imageId1 = Long.parseLong(c.getString(c.getColumnIndex(MediaStore.MediaColumns._ID)));
                                    imageId = imageId1;
                                }
                                c.close();
                            }
                            Uri uri = ContentUris.withAppendedId(externalUri, imageId);
                            ContentResolver resolver = getContentResolver();

                            try {
                                // Delete the file. Without a row (imageId 0) nothing is deleted,
                                // and the screen stays open with the file.
                                if (resolver.delete(uri, null, null) == 0) {
                                    Toast.makeText(ViewFileActivity.this, "File Not Deleted", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Direct success finishes with the exit transition; the registry
                                // callback is not involved on this path.
                                ViewFileActivity.this.finish();
                                ActivityTransitions.exit(ViewFileActivity.this);
                            } catch (SecurityException sender) {
                                // The app may not delete this item on its own, so a system consent
                                // request is built instead.
                                PendingIntent pendingIntent = null;

                                // Check if we're running on Android 11 or higher
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    // Ask the user to delete the image.
                                    // Create an intent to prompt the user to delete the image.
                                    ArrayList<Uri> uriList = new ArrayList<Uri>();
                                    uriList.add(uri);
                                    pendingIntent = MediaStore.createDeleteRequest(resolver, uriList);
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                        && sender instanceof RecoverableSecurityException) {
                                    // Ask the user to grant WRITE permission to the image or delete the image.
                                    // Create an intent to prompt the user to grant WRITE permission or delete the image.
                                    pendingIntent = ((RecoverableSecurityException) sender).getUserAction().getActionIntent();
                                }
                                // With no pending intent nothing further happens. Otherwise the
                                // consent prompt opens through deleteLauncher, and the answer
                                // reaches the constructor's callback.
                                if (pendingIntent != null) {
                                    // No fill-in intent and zero flag values; the sender alone
                                    // drives the prompt.
                                    IntentSenderRequest senderRequest = new IntentSenderRequest(pendingIntent.getIntentSender(), null, 0, 0);
                                    deleteLauncher.launch(senderRequest);
                                }
                            }
                        } else {
                            // Below Android 13 the file is removed through the file system. The
                            // boolean result is not checked, and the screen finishes either way.
                            File file = new File(filePath);
                            file.delete();
                            ViewFileActivity.this.finish();
                        }
                    }
                });

                // Later leaves the file untouched; AlertDialog closes itself after a button press.
                dialog.setNegativeButton("Later", new NoOpClickListener());

                dialog.create().show();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public final void onBackPressed() {
        // Finishes and plays the shared exit transition, the same steps taken after a direct
        // successful delete.
        super.onBackPressed();
        finish();
        ActivityTransitions.exit(this);
    }

}
