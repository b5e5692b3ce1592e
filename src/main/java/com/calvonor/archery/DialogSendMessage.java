/*
 * Shows a chat dialog where the player types a line or taps one of a fixed list of phrases, then
 * sends it to the Unity side through MainActivity.TextMessage. onCreate builds the views and
 * listeners once, while show clears the text field each time and then focuses it and raises the
 * soft keyboard after a short delay. Every way out (send, the no button, or a cancel by back key
 * or outside touch) hides the keyboard before dismissing, using the text field's window token.
 */
package com.calvonor.archery;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class DialogSendMessage extends Dialog implements DialogInterface.OnCancelListener {

	private Handler initHandler;
	private EditText edit_text;
	/**
	 * Phrases offered in the list; a tapped row's position indexes straight into this array, so
	 * the list rows and this array must stay in the same order.
	 */
	private static final String[] words = new String[] {
			"Hi", "Well played", "Nice shot",  "You're awesome!", "Oops", 
			"That was silly!", "Hahaha!", "Thanks", "Good game", "Good luck",
			"Watch and learn!", "&*%#$@!", "One more game?", "Sorry gotta run", "Bad network!", 
			"Best shot ever","May the force be with you!","You are so lucky!"
			};

	public DialogSendMessage(Context context) {
		super(context, R.style.NobackDialogX);
		// Registering this object as cancel listener routes back-key and outside-touch cancels
		// through onCancel, so the keyboard gets hidden there too.
		setOnCancelListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_send_message);

		edit_text = (EditText) findViewById(R.id.dialog_send_message_text);
		edit_text.setText("");
		edit_text.setMaxLines(4);
		edit_text.setTextSize(13);

		initHandler = new Handler();

		// buttons
		findViewById(R.id.dialog_send_msg_button_yes).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (edit_text != null) {
					String msg = edit_text.getText().toString();

					// Text goes through both BadWords calls in this order before sending; a result
					// that is null or empty is dropped, but the dialog still closes.
					msg = BadWords.fixString(msg);
					msg = BadWords.getChangedString(msg,36);

					if (msg != null && !msg.equals(""))
						MainActivity.TextMessage(msg);

					closeKeyboard();
					dismiss();
				}
			}
		});
		findViewById(R.id.dialog_send_msg_button_no).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				closeKeyboard();
				dismiss();
			}
		});
		
		
		ListView lv = (ListView)this.findViewById(R.id.message_listview);  
		
	    // Each row is a one-entry map whose ItemText key the adapter below binds to the
	    // R.id.context view of R.layout.item.
	    ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();  
	    for (int i = 0; i < words.length; i++) {  
	        HashMap<String, Object> map = new HashMap<String, Object>();  
	        map.put("ItemText", words[i]);  
	        listItem.add(map);  
	    }  
	  
	    SimpleAdapter mSimpleAdapter = new SimpleAdapter(getContext(),
	            listItem,//数据源   
	            R.layout.item,//ListItem的XML实现  
	            new String[] {"ItemText"},   
	            new int[] {R.id.context});  
	    
	    
	    lv.setAdapter(mSimpleAdapter);//为ListView绑定适配器  
	
	    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {  
	           
	            @Override  
	            public void onItemClick(AdapterView<?> parent, View view, int position,  
	                    long id) {             
	             
	            	// The phrase replaces any typed text rather than appending to it.
	            	edit_text.setText(words[position]);
	            }
	        });  
	}

	public void show() {
		// super.show runs onCreate on first display, so edit_text and initHandler exist before
		// they are touched below.
		super.show();

		edit_text.setText("");

		// Focus and keyboard are requested 200 ms later, after the window has been shown, rather
		// than inside this call.
		initHandler.postDelayed(new Runnable() {
			public void run() {
				edit_text.requestFocus();
				openKeyboard();
			}
		}, 200);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		closeKeyboard();
		dismiss();
	}

	private void openKeyboard() {
		InputMethodManager imm = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(edit_text, 0);
	}

	private void closeKeyboard() {
		InputMethodManager imm = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edit_text.getWindowToken(), 0);
	}
}
