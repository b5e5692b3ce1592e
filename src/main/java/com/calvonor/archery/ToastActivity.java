/*
 * Lets code on any thread show fixed toast messages, or the chat and rename dialogs, by id.
 * ShowToast and ShowOriginalDialog post the id to a handler created with the activity, and the
 * handler switches on it on that handler's thread. Dialog ids go through showDialog, which calls
 * onCreateDialog to build the dialog.
 */
package com.calvonor.archery;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class ToastActivity extends AdActivity {

	/**
	 * Created in the constructor, so it binds to the looper of the thread that constructs the
	 * activity; toasts and dialogs then run there no matter which thread posted the id.
	 */
	private MyHandler handler;
	
	/**
	 * Toast ids and the dialog ids below share one message id space, so every value must stay
	 * distinct or the handler will pick the wrong case.
	 */
	private final int TOAST_ID_LEAVE_IN_GAME = 101;
	private final int TOAST_ID_LEAVE_AFTER_GAME = 102;
	private final int TOAST_ID_REMATCH_SEND_SUCCESS = 103;
	private final int TOAST_ID_MATCH_FAILED = 104;
	private final int TOAST_ID_CHANGE_NAME_SUCCESS = 105;
	private final int TOAST_ID_CHANGE_NAME_FAILED = 106;
	private final int TOAST_ID_SEND_MESSAGE_SUCCESS = 107;
	private final int TOAST_ID_SEND_MESSAGE_FAILED = 108;
	private final int TOAST_ID_LOGIN_SUCCESS = 109;
	private final int TOAST_ID_CONNECT_FAILED = 110;
	private final int TOAST_ID_REMATCH_REJECT = 111;
	private final int TOAST_ID_LOST_CONNECTION = 112;
	private final int TOAST_ID_NO_INTERNET_ACCESS = 113;
	
	private final int DIALOG_ORIGINAL_CHAT = 501;
	private final int DIALOG_ORIGINAL_CHANGENAME = 502;
	
	
	public ToastActivity()
	{
		handler = new MyHandler();
	}
	
	public void ShowToast(int id)
	{
		handler.sendEmptyMessage(id);
	}
	
	/**
	 * Identical to ShowToast; only ids 501 and 502 open a dialog, and an id that matches no case
	 * is dropped without any effect.
	 */
	public void ShowOriginalDialog(int id)
	{
		handler.sendEmptyMessage(id);
	}
	
	@Override
	protected Dialog  onCreateDialog(int id)
	{
		// Stays null for any id other than the two dialog ids, in which case no dialog is built.
		Dialog dialog = null;
		switch(id)
		{
		case DIALOG_ORIGINAL_CHAT:
			dialog = new DialogSendMessage(this);
			break;
		case DIALOG_ORIGINAL_CHANGENAME:
			dialog = new DialogEditName(this);
			break;
		}
		return dialog;
	}
	
	private class MyHandler extends Handler
	{
		public void handleMessage(Message msg)
		{
			// Carries the id passed to ShowToast or ShowOriginalDialog unchanged.
			switch(msg.what)
			{
			case DIALOG_ORIGINAL_CHAT:
			case DIALOG_ORIGINAL_CHANGENAME:
				showDialog(msg.what);
				break;
			case TOAST_ID_CHANGE_NAME_FAILED:
				Toast.makeText(ToastActivity.this, "name change failed.", Toast.LENGTH_LONG).show();
				break;
			case TOAST_ID_CHANGE_NAME_SUCCESS:
				Toast.makeText(ToastActivity.this, "change name success.", Toast.LENGTH_LONG).show();
				break;
			case TOAST_ID_LEAVE_IN_GAME:
				Toast.makeText(ToastActivity.this, "opponent left room, you win!", Toast.LENGTH_LONG).show();
				break;
			case TOAST_ID_LEAVE_AFTER_GAME:
				Toast.makeText(ToastActivity.this, "opponent left room.", Toast.LENGTH_LONG).show();
				break;
			case TOAST_ID_REMATCH_SEND_SUCCESS:
				Toast.makeText(ToastActivity.this, "rematch request send success.", Toast.LENGTH_LONG).show();
				break;
			case TOAST_ID_MATCH_FAILED:
				Toast.makeText(ToastActivity.this, "match failed, please try again.", Toast.LENGTH_LONG).show();
				break;
			case TOAST_ID_SEND_MESSAGE_SUCCESS:
				Toast.makeText(ToastActivity.this, "message send success.", Toast.LENGTH_LONG).show();
				break;
			case TOAST_ID_SEND_MESSAGE_FAILED:
				Toast.makeText(ToastActivity.this, "message send failed.", Toast.LENGTH_LONG).show();
				break;
			case TOAST_ID_LOGIN_SUCCESS:
				Toast.makeText(ToastActivity.this, "login success.", Toast.LENGTH_LONG).show();
				break;
			case TOAST_ID_CONNECT_FAILED:
				Toast.makeText(ToastActivity.this, "connecting failed. try again later", Toast.LENGTH_LONG).show();
				break;
			case TOAST_ID_REMATCH_REJECT:
				Toast.makeText(ToastActivity.this, "Sorry, I'am busy now, can't play any more.", Toast.LENGTH_LONG).show();
				break;
			case TOAST_ID_LOST_CONNECTION:
				Toast.makeText(ToastActivity.this, "connection lost", Toast.LENGTH_LONG).show();
				break;
			case TOAST_ID_NO_INTERNET_ACCESS:
				Toast.makeText(ToastActivity.this, "no internet access, please check it.", Toast.LENGTH_LONG).show();
				break;
			}
		}
	}
}
