/*
 * Comment form for the currently selected post. It checks the name, comment and email fields,
 * saves the name and email in shared preferences, and posts the fields as a JSON string through a
 * Volley CommentRequest. The response and error listeners receive this activity, and the reply is
 * handled there rather than in postComment. The saved name and email fill in the form the next
 * time the screen opens.
 */
package com.talnoro.sewainternational;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class commentActivity extends customActionBar {

    EditText nameField;
    EditText emailField;
    EditText websiteField;
    EditText commentField;
    SharedPreferences prefs;
    public ProgressDialog progressDialog;
    String responseKey = "response";
    String result;
    String response;
    String errorText;



    /**
     * Shows a non-cancelable progress dialog, then queues the request. It returns result at once;
     * because the request is asynchronous, this is whatever result held before, not the reply to
     * this request.
     */
    public String postComment(String serviceUrl,String jsonData){
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.progressdialog);
        CommentRequest postRequest = new CommentRequest(this, Request.Method.POST, serviceUrl,new CommentResponseListener(this), new CommentErrorListener(this),jsonData);
        AppController.getInstance().getRequestQueue().add(postRequest);
        return result;
    }

    /**
     * Patterns.EMAIL_ADDRESS must match the whole text, so an empty email fails; this check is
     * what makes the email field required.
     */
    boolean isValidEmail(CharSequence target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public void convertJson(View view){
        // Name and email are saved before any check, so they are kept even when the send is
        // refused because the device is offline or the input is invalid.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Name",nameField.getText().toString());
        editor.putString("Email",emailField.getText().toString());
        editor.commit();
        if(appSession.networkChecker.isConnected()){
            // Checks run in this order: connection, then non-empty name and comment, then email
            // format; the website field is sent as typed, even when empty.
            if(nameField.getText().toString().length() == 0 || commentField.getText().toString().length() == 0){
            Toast.makeText(getApplicationContext(),"Mandatory Fields Can't be Blank",Toast.LENGTH_SHORT).show();
            }else{
                boolean emailResult = isValidEmail(emailField.getText().toString());
                if(emailResult){
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // The post id comes from appSession.selectedPostId, which the screen that
                        // opened this form must have set.
                        jsonObject.put("postid",appSession.selectedPostId);
                        jsonObject.put("cmt_author",nameField.getText().toString());
                        jsonObject.put("cmt_author_email",emailField.getText().toString());
                        jsonObject.put("cmt_author_url",websiteField.getText().toString());
                        jsonObject.put("cmt_content",commentField.getText().toString());
                        postComment(appSession.serviceUrl,jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    Toast.makeText(getApplicationContext(), "Email Id Must be in Correct Form", Toast.LENGTH_SHORT).show();
                }

            }
        }else{
            Toast.makeText(getApplicationContext(), "Network Connection Required For Sending Comments", Toast.LENGTH_SHORT).show();
        }

    }


    public void goback(View view){
        // Returns to the parent activity declared for this screen in the manifest.
        android.support.v4.app.NavUtils.navigateUpFromSameTask(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        nameField  = (EditText)findViewById(R.id.cmt_name);
        emailField  = (EditText)findViewById(R.id.cmt_email);
        websiteField  = (EditText)findViewById(R.id.cmt_website);
        commentField  = (EditText)findViewById(R.id.cmt_comment);
        prefs = getSharedPreferences("commentData",MODE_PRIVATE);
        String name = prefs.getString("Name",null);
        String email = prefs.getString("Email",null);
        // Both values must be present to fill in the form; convertJson always writes both, so
        // after one attempt they are restored together.
        if(name != null && email != null){
            nameField.setText(name);
            emailField.setText(email);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.comment_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_donation:
                Intent mainT1 = new Intent(this,Donation.class);
                // Set before the donation screen starts, so that screen can read it for its title.
                appSession.selectedContent = "Donation";
                startActivity(mainT1);
                break;

            default:
                break;


        }
        return super.onOptionsItemSelected(item);
    }


}
