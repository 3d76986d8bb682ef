/*
 * Builds the chooser intent for picking an image and turns the returned intent into a Bitmap,
 * whichever source the user chose.
 */
package com.syterel.com.android.migym.util.app.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

/**
 * Lets the user take a photo or pick one from the gallery, and reads the chosen image back.
 */
public final class ImagePicker {

    private static final String CHOOSER_TITLE = "Select an image";

    private ImagePicker() {
    }

    /**
     * A chooser offering the gallery, with the camera as an extra choice.
     */
    public static Intent getPickImageIntent(Context context) {
        Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickIntent.setType("image/*");
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent chooser = Intent.createChooser(pickIntent, CHOOSER_TITLE);
        // EXTRA_INITIAL_INTENTS adds the camera to the chooser's list, alongside the gallery apps.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent});
        return chooser;
    }

    /**
     * The picked image, or the camera's photo, or null when the result holds neither.
     */
    public static Bitmap getImageFromResult(Context context, Intent data) {
        if (data == null) {
            return null;
        }
        // A gallery pick returns the image's URI in the data field, so that source is checked
        // first; a camera result without an output URI has no data URI.
        Uri uri = data.getData();
        if (uri != null) {
            try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
                return stream == null ? null : BitmapFactory.decodeStream(stream);
            } catch (IOException | SecurityException e) {
                return null;
            }
        }
        // Without an output URI the camera returns only a small thumbnail bitmap in the "data"
        // extra.
        Object photo = data.getExtras() == null ? null : data.getExtras().get("data");
        return photo instanceof Bitmap ? (Bitmap) photo : null;
    }
}
