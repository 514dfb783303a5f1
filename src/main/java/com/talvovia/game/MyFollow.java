/*
 * Holds five text views and one image view as public fields, with no behavior of its own.
 */
package com.talvovia.game;

import android.widget.ImageView;
import android.widget.TextView;

public class MyFollow 
{
	public TextView textview;
	public TextView textview2;
	public TextView textview3;
	public TextView textview4;
	public TextView textview5;
	public ImageView imageview;
}
