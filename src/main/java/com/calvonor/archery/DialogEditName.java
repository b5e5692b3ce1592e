/*
 * Asks for a new player name in an untitled dialog. Yes masks swear words, trims, cuts to 36
 * characters and sends a non-empty result to MainActivity.TextUserName, both buttons close the
 * dialog, and every show clears the field.
 */
package com.calvonor.archery;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

/**
 * Name dialog: the filtered name goes to MainActivity.TextUserName.
 */
public class DialogEditName extends Dialog {

	private EditText edit_text;

	public DialogEditName(Context context) {
		super(context, R.style.NobackDialogX);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, as Android refuses window features once content is
		// added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_edit_name);

		edit_text = (EditText) findViewById(R.id.dialog_edit_name_text);

		findViewById(R.id.dialog_edit_name_button_yes).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String name = BadWords.fixString(edit_text.getText().toString());
				name = BadWords.getChangedString(name, 36);

				// Blank input trims to "" and is dropped, though the dialog still closes.
				if (!name.equals(""))
					MainActivity.TextUserName(name);
				dismiss();
			}
		});
		findViewById(R.id.dialog_edit_name_button_no).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public void show() {
		// On the first show this call runs onCreate, so edit_text exists only after it.
		super.show();
		edit_text.setText("");
	}
}
