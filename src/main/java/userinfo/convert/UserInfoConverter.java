/*
 * Turns the gender column of the suite's provider rows into gender codes and back. It matches the
 * stored label against the label of each code in GENDERS. fromCursor reports a missing column or
 * null value and returns null. Both read paths turn an unmatched label into code 1.
 */
package userinfo.convert;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Objects;

import app.cursor2.ContentValuesReader;
import app.cursor2.CursorMapper;
import app.health.UserInfo;

import coach.userinfo.DbUserInfo;

import logging.Logger;

import util.labels.EnumLabels;

/**
 * User info as the suite's providers exchange it: the gender code (1 Undefined, 2 Female, 3 Male)
 * under its label in column gender.
 */
public final class UserInfoConverter implements CursorMapper<UserInfo>, ContentValuesReader<DbUserInfo> {
    /**
     * The codes are tried in this order, and the first whose label equals the stored string wins.
     */
    private static final int[] GENDERS = {1, 2, 3};

    @Override
    public UserInfo fromCursor(Cursor cursor) {
        int column = cursor.getColumnIndex("gender");
        // getColumnIndex gives -1 for an absent column, which leaves index null.
        Integer index = column < 0 ? null : column;
        String string;
        if (index == null) {
            string = null;
        } else {
            string = cursor.getString(index.intValue());
        }
        int value = 0;
        if (string != null) {
            for (int candidate : GENDERS) {
                if (Objects.equals(EnumLabels.genderLabel(candidate), string)) {
                    value = candidate;
                    break;
                }
            }
            // value stays 0 when no label matched, so an unknown label yields code 1.
            return new UserInfo(value == 0 ? 1 : value);
        }
        // Only reached when the column or its value is missing.
        Logger.INSTANCE.e(new IllegalStateException("Mapping Error gender:" + string));
        return null;
    }

    @Override
    public ContentValues toContentValues(UserInfo userInfo) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("gender", EnumLabels.genderLabel(userInfo.getGender()));
        return contentValues;
    }

    @Override
    public DbUserInfo fromContentValues(ContentValues contentValues) {
        // Nothing is logged on this path, and a value that matches no label also falls back to
        // code 1.
        int value = 0;
        for (int candidate : GENDERS) {
            if (Objects.equals(EnumLabels.genderLabel(candidate), contentValues.getAsString("gender"))) {
                value = candidate;
                break;
            }
        }
        return new DbUserInfo(value == 0 ? 1 : value);
    }
}
