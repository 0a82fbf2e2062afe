/*
 * Logs errors under RetValManager.
 */
package com.google.appinventor.components.runtime.util;

import android.util.Log;

/**
 * Stand-in for App Inventor's channel back to its Companion, a host that isn't here: it logs the
 * error.
 */
public class RetValManager
{
  public static void sendError(String error)
  {
    Log.e("RetValManager", error);
  }
}
