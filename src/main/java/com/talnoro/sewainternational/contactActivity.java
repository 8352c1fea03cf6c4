/*
 * Contact screen that shows a page from the server in a WebView above a name, email and message
 * form. On create, it requests the page when online, or shows the cached content from the formData
 * preferences when offline. Submitting checks the form and sends it as a JSON string through a
 * Volley request; both requests pass this activity to the listeners that receive the replies.
 */
package com.talnoro.sewainternational;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class contactActivity extends customActionBar {

    EditText nameField;
    EditText emailField;
    EditText messageField;
    Button cancelButton;
    String result;
    SharedPreferences prefs;
    SharedPreferences formPrefs;
    WebView webView;
    String unusedText;
    String savedTime;
    String savedContent;
    String unusedText2;
    String errorText;
    String responseText;
    String pageResponse;
    String submitResponse;
    String responseCode;
    String pageTime;
    String pageContent;




    /**
     * Queues the mail request and returns responseText at once; because the request is
     * asynchronous, that value comes from before this request's reply.
     */
    public String sendContact(String serviceUrl, String jsonData){
        ContactMailRequest postRequest = new ContactMailRequest(this, Request.Method.POST, serviceUrl,new ContactSubmitResponseListener(this), new ContactSubmitErrorListener(this),jsonData);
        AppController.getInstance().getRequestQueue().add(postRequest);
        return responseText;
    }

    /**
     * Wraps the text, inserted unescaped, in a justified paragraph with a pixel font size, so
     * fontSize 20 gives font-size:20px; with a null base URL, relative links have no base to
     * resolve against.
     */
    public void showHtml(String response, int fontSize){
        String htmlContent = "<html><body style=\"font-size:"+fontSize+"px\"><p align=\"justify\">"+response+"</p></body></html>";
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
    }

    boolean isValidEmail(CharSequence target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Queues the page request and returns result at once, before the reply has arrived.
     */
    public String postForm(String serviceUrl){
        ContactPageRequest postRequest = new ContactPageRequest(this, Request.Method.POST, serviceUrl,new ContactResponseListener(this), new ContactPageErrorListener(this));
        AppController.getInstance().getRequestQueue().add(postRequest);
        return result;
    }

    public void convertJson(View view){
        // Name and email go into formData before any check, so they survive a refused send and
        // fill in the form next time.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Name",nameField.getText().toString());
        editor.putString("Email",emailField.getText().toString());
        editor.commit();
        if(appSession.networkChecker.isConnected()){
            // Checks run in this order: connection, then non-empty name and message, then email
            // format, which also rejects an empty email because EMAIL_ADDRESS must match the whole
            // text.
            if(nameField.getText().toString().length() == 0 || messageField.getText().toString().length() == 0){
                Toast.makeText(getApplicationContext(),"All Fields are Mandatory Can't be Blank",Toast.LENGTH_SHORT).show();
            }else{
                boolean emailResult = isValidEmail(emailField.getText().toString());
                if(emailResult){
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("contact-name",nameField.getText().toString());
                        jsonObject.put("contact-email",emailField.getText().toString());
                        jsonObject.put("contact-message",messageField.getText().toString());
                        sendContact(appSession.serviceUrl,jsonObject.toString());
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


    public void goBack(View view){
        android.support.v4.app.NavUtils.navigateUpFromSameTask(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_contact);
        nameField  = (EditText)findViewById(R.id.name_contact);
        emailField  = (EditText)findViewById(R.id.email_contact);
        messageField  = (EditText)findViewById(R.id.message_contact);
        cancelButton = (Button)findViewById(R.id.cancle_cmnt);
        webView = (WebView)findViewById(R.id.contact_webview);

        formPrefs = getSharedPreferences("formData",MODE_PRIVATE);
        // Time and Content are the cached page fields in formData; when both are null, nothing is
        // cached.
        savedTime = formPrefs.getString("Time",null);
        savedContent = formPrefs.getString("Content",null);

        if(appSession.networkChecker.isConnected()){
            // Both online branches request the page; when the cache is empty, savedTime is set to
            // "0" first.
            if(savedTime == null && savedContent == null){
              savedTime = "0";
              postForm(appSession.serviceUrl);
            }else{
              postForm(appSession.serviceUrl);
            }
        }else{
            // Offline with no cache, only a toast is shown; otherwise the cached content is shown
            // at 20px.
            if(savedTime == null && savedContent == null){
                Toast.makeText(this,"Application needs network connection",Toast.LENGTH_LONG).show();
            }else{
                showHtml(savedContent,20);
            }
        }
        // Uses the same formData file as formPrefs; name and email are restored only when both
        // were saved.
        prefs = getSharedPreferences("formData",MODE_PRIVATE);
        String name = prefs.getString("Name",null);
        String email = prefs.getString("Email",null);
        if(name != null && email != null){
            nameField.setText(name);
            emailField.setText(email);
        }
        // customActionBar already read selectedContent for this screen's title in super.onCreate,
        // so this value only affects screens created afterwards.
        appSession.selectedContent = "Sewa International";
    }
}
