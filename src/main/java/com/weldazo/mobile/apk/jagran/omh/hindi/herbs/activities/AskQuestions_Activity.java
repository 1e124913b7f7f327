/*
 * Collects a name, an email address and a question, optionally with one picture attached, and
 * sends them through a chosen app via ACTION_SEND. A camera tap creates an empty file under
 * external storage and asks the camera app to write into it. A gallery tap asks for an image
 * through a chooser. Both results come back in onActivityResult, which keeps the picked picture in
 * the URI field. Submit validates the fields, attaches URI if set and then clears it.
 * outputFileUri is saved and restored across recreation so a camera result can still be matched to
 * its file.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.R;
import com.weldazo.mobile.apk.jagran.omh.hindi.herbs.utils.Utility;

import java.io.File;

/**
 * Ask Questions form. The name, email and message fields are validated before sending.
 * The user can attach a picture taken with the camera (saved on the external storage)
 * or chosen from the gallery.
 * Pressing the send button hands the details over to an email app.
 */
public class AskQuestions_Activity extends Activity implements View.OnClickListener {


    private static File fileName = null;

    String email;
    String name;
    String message,attachmentFile;

    int imageCode;
    /**
     * These request codes let onActivityResult tell a camera result (1001) from a gallery result
     * (1002).
     */
    int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 1001;
    int GALLERY_CAPTURE_IMAGE_REQUEST_CODE = 1002;
    /**
     * URI is the pending attachment for the next send; outputFileUri is the file the camera app
     * was told to write to.
     */
    Uri URI = null,outputFileUri;
    @Bind(R.id.iv_camera)
    ImageView iv_camera;
    @Bind(R.id.iv_gallery)
    ImageView iv_gallery;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_emailid)
    EditText et_email;
    @Bind(R.id.et_query)
    EditText et_query;
    @Bind(R.id.btn_submit)
    Button btn_Submit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_ask_question);
        // Binding has to follow setContentView because the finder searches the inflated layout,
        // and the listeners below need the bound fields to be non-null.
        ButterKnife.bind(this);


        iv_camera.setOnClickListener(this);
        iv_gallery.setOnClickListener(this);
        btn_Submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == iv_camera) {
            // The name comes from the current millisecond count, giving "Image_<millis>.JPG"
            // inside the Camera folder under getTempFile().
            String fileName = "Image_" + String.valueOf(System.currentTimeMillis());
            File file = createFileInSDCard(getTempFile() + "Camera/", fileName + ".JPG");
            // createFileInSDCard returns null only when the folder still does not exist, so that
            // is the only case that shows this toast.
            if (file != null)
                startCameraActivity(file);
            else
                Toast.makeText(getApplicationContext(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
        } else if (v == iv_gallery) {
           openGallery();
        }
    else if(v == btn_Submit){
            // validateFields also copies the three texts into email, name and message, which the
            // intent below reads.
            boolean validate = validateFields();
            if(validate){
        try{
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
           // The entered address becomes the recipient, the name becomes the subject and the query
           // becomes the body.
           emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{email});
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, name);
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
            if(URI!=null)
                emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, URI);
            startActivity(Intent.createChooser(emailIntent, "Sending email..."));
            // Clearing URI after launching the chooser means a later send carries no picture
            // unless a new one is taken or picked.
            URI=null;


        }catch(Throwable t){
            // Any Throwable thrown while building or starting the chooser lands here and is shown
            // with its text in a long toast.
            Toast.makeText(this, "Request failed try again: "+t.toString(),     Toast.LENGTH_LONG).show();
        }

    }
    }
    }


    /**
     * Checks run in a fixed order and stop at the first failure, which shows one toast; true is
     * returned only when all pass. For example, name "A" with an empty email shows "Email field is
     * empty" and returns false without checking the message.
     */
    public boolean validateFields(){
        boolean flag = false;
        email = et_email.getText().toString();
        name = et_name.getText().toString();
        message = et_query.getText().toString();
        if (name.isEmpty()) {
            Utility.CustomToast(AskQuestions_Activity.this, " Name field is empty");
        }
        else if(!name.isEmpty() && email.isEmpty()) {
            Utility.CustomToast(AskQuestions_Activity.this, " Email field is empty");
        }
        else if(!name.isEmpty() && !email.isEmpty() && !Utility.isValidEmail(email)){
            Utility.CustomToast(AskQuestions_Activity.this, " Email field is not valid");
        }
        else if(!name.isEmpty() && !email.isEmpty() && Utility.isValidEmail(email) && message.isEmpty()){
            Utility.CustomToast(AskQuestions_Activity.this, " Message field is empty");
        }
        else {
            flag = true;

        }
        return flag;
    }


    public void openGallery() {

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
         intent.putExtra("return-data", true);
        startActivityForResult(Intent.createChooser(intent, "Complete action using"), GALLERY_CAPTURE_IMAGE_REQUEST_CODE);

    }

    /**
     * The trailing slash lets callers append a subfolder directly, as onClick does with "Camera/".
     */
    public static String getTempFile() {
        return Environment.getExternalStorageDirectory().getPath() + "/DainikJagran/";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {

            // On success the camera has already written into outputFileUri, so that uri becomes
            // the attachment and the returned data intent is not read.
            if (resultCode == RESULT_OK) {
                URI = outputFileUri;
                Log.e(" OnResult"," result ok uri"+URI.getPath());

                Log.e(" OnResult"," result ok"+outputFileUri.getPath());



            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "User cancelled image capture", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();

            }

        }else if(requestCode == GALLERY_CAPTURE_IMAGE_REQUEST_CODE) {
            // Only RESULT_OK is handled for the gallery, so a cancelled pick leaves any earlier
            // attachment in URI.
            if (resultCode == Activity.RESULT_OK) {
                Uri selectedImage = data.getData();
                Log.e(" OnResult"," result ok gallery" + selectedImage);
                // MediaStore's DATA column is queried to turn the picked content uri into a
                // filesystem path; attachmentFile is reset first so an earlier pick's path cannot
                // carry over.
                String[] filePathColumn = { MediaStore.Images.Media.DATA };
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                attachmentFile = null;
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    // getColumnIndex returns -1 when the provider lacks the column, which is
                    // mapped to a null path.
                    attachmentFile = columnIndex < 0 ? null : cursor.getString(columnIndex);
                }
                Log.e("Attachment Path:", "" + attachmentFile);
                // A provider with no file path for the pick (a document or cloud one) has its
                // content uri attached as it is.
                URI = attachmentFile != null ? Uri.parse("file://"+attachmentFile) : selectedImage;

                if (cursor != null)
                    cursor.close();


            }


        }
    }

    /**
     * outputFileUri is stored before launching so onActivityResult and onSaveInstanceState can
     * reach it, and EXTRA_OUTPUT tells the camera where to write the picture.
     */
    protected void startCameraActivity(File file) {
           outputFileUri = Uri.fromFile(file);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("return-data", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
    }
    protected boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Tries mkdirs when the folder is absent; the "not created" line also prints when the folder
     * already existed. If the folder exists, a File is returned even when createNewFile fails or
     * the file already exists; null comes back only when the folder is missing.
     */
    public static File createFileInSDCard(String dir, String file) {
        File fileWithinMyDir = null;
        File myDir = new File(dir);
        try {
            if (!myDir.exists() && myDir.mkdirs()) {
                System.out.println("Directory created");
            } else {
                System.out.println("Directory is not created");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (myDir.exists()) {
            try {
                fileWithinMyDir = new File(myDir, file);
                fileWithinMyDir.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return fileWithinMyDir;
    }

    private boolean isDeviceSupportCamera() {
        if (getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }
    /*
     * Here we store the file url of the camera picture
	 */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the camera target is saved here; URI, the pending attachment, is not.
        super.onSaveInstanceState(outState);
        // save file url in bundle
        outState.putParcelable("file_uri", outputFileUri);
    }

    /*
     * Here we restore the fileUri again
	 */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // get the file url
        outputFileUri = savedInstanceState.getParcelable("file_uri");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
                // unbind nulls the bound view fields after the activity is destroyed.
                ButterKnife.unbind(this);

    }
}
