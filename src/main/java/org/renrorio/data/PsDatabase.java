/*
 * Declares the Room database and its single data-access object for popups.
 */
package org.renrorio.data;

import androidx.room.RoomDatabase;

import app.popup.PopupDao;

public abstract class PsDatabase extends RoomDatabase {
   public abstract PopupDao getDao();
}
