/*
 * Room type converters that store each rule object of a video source as a JSON text column and
 * read it back, all through the single Gson instance returned by GsonHolder. Writers serialize
 * with toJson. Readers parse with a TypeToken for the target class, and a null column, JSON of
 * another type or any thrown error yields null instead of an exception. Room pairs each writer
 * with the reader of the same type, so a rule saved by one method comes back through its
 * counterpart.
 */
package com.android.ienjoy.app.data.converter;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.TypeConverter;


import com.android.ienjoy.app.data.entities.rule.DetailRule;
import com.android.ienjoy.app.data.entities.rule.FindRule;
import com.android.ienjoy.app.data.entities.rule.PlayListRule;
import com.android.ienjoy.app.data.entities.rule.PlayRule;
import com.android.ienjoy.app.data.entities.rule.SearchRule;

import java.lang.reflect.Type;

import app.toast.GsonHolder;




import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
@StabilityInferred(parameters = 1)
public final class VideoSourceConverter {
    public static final int $stable = 0;

    /**
     * Gson writes a null rule as the text "null", which stringToDetailRule later reads back as
     * null.
     */
    @TypeConverter
    public final String detailRuleToString(DetailRule rules) {
        String json = GsonHolder.getGson().toJson(rules);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    @TypeConverter
    public final String findRuleToString(FindRule rules) {
        String json = GsonHolder.getGson().toJson(rules);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    @TypeConverter
    public final String playListRuleToString(PlayListRule rules) {
        String json = GsonHolder.getGson().toJson(rules);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    @TypeConverter
    public final String playRuleToString(PlayRule rules) {
        String json = GsonHolder.getGson().toJson(rules);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    @TypeConverter
    public final String searchRuleToString(SearchRule rules) {
        String json = GsonHolder.getGson().toJson(rules);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    /**
     * Starts from null and replaces it only when parsing succeeds with a DetailRule. A null column
     * skips parsing entirely.
     */
    @TypeConverter
    public final DetailRule stringToDetailRule(String rules) {
        Gson gson = GsonHolder.getGson();
        Object converted = null;
        if (rules != null) {
            Object outcome;
            try {
                // The anonymous subclass keeps the generic type at runtime, so Gson knows which
                // class to build.
                TypeToken<com.android.ienjoy.app.data.entities.rule.DetailRule> typeCapture = new TypeToken<com.android.ienjoy.app.data.entities.rule.DetailRule>() {
                };
                Type type = typeCapture.getType();
                Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                Object result = gson.fromJson(rules, type);
                // The JSON literal "null" parses to null, and a result of any other class is also
                // turned into null here.
                if (!(result instanceof DetailRule)) {
                    result = null;
                }
                outcome = result;
            } catch (Throwable th) {
                // Every Throwable, including JSON syntax errors, is captured as a Kotlin Result
                // failure rather than rethrown.
                outcome = ResultKt.createFailure(th);
            }
            // Parse errors yield null
            if (!(outcome instanceof Result.Failure)) {
                converted = outcome;
            }
        }
        // converted holds either null or an object already checked to be a DetailRule.
        return (DetailRule) converted;
    }

    @TypeConverter
    public final FindRule stringToFindRule(String rules) {
        Gson gson = GsonHolder.getGson();
        Object converted = null;
        if (rules != null) {
            Object outcome;
            try {
                TypeToken<com.android.ienjoy.app.data.entities.rule.FindRule> typeCapture = new TypeToken<com.android.ienjoy.app.data.entities.rule.FindRule>() {
                };
                Type type = typeCapture.getType();
                Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                // A malformed string such as "{" throws here, and the catch below turns it into a
                // failure.
                Object result = gson.fromJson(rules, type);
                if (!(result instanceof FindRule)) {
                    result = null;
                }
                outcome = result;
            } catch (Throwable th) {
                outcome = ResultKt.createFailure(th);
            }
            // Parse errors yield null
            if (!(outcome instanceof Result.Failure)) {
                converted = outcome;
            }
        }
        return (FindRule) converted;
    }

    @TypeConverter
    public final PlayListRule stringToPlayListRule(String rules) {
        Gson gson = GsonHolder.getGson();
        Object converted = null;
        if (rules != null) {
            Object outcome;
            try {
                TypeToken<com.android.ienjoy.app.data.entities.rule.PlayListRule> typeCapture = new TypeToken<com.android.ienjoy.app.data.entities.rule.PlayListRule>() {
                };
                Type type = typeCapture.getType();
                Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                // A result of another class is discarded as null by the instanceof check below.
                Object result = gson.fromJson(rules, type);
                if (!(result instanceof PlayListRule)) {
                    result = null;
                }
                outcome = result;
            } catch (Throwable th) {
                outcome = ResultKt.createFailure(th);
            }
            // Parse errors yield null
            if (!(outcome instanceof Result.Failure)) {
                converted = outcome;
            }
        }
        return (PlayListRule) converted;
    }

    @TypeConverter
    public final PlayRule stringToPlayRule(String rules) {
        Gson gson = GsonHolder.getGson();
        Object converted = null;
        if (rules != null) {
            Object outcome;
            try {
                TypeToken<com.android.ienjoy.app.data.entities.rule.PlayRule> typeCapture = new TypeToken<com.android.ienjoy.app.data.entities.rule.PlayRule>() {
                };
                Type type = typeCapture.getType();
                Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                // Any error from this parse is caught below, so the method never throws on bad
                // JSON.
                Object result = gson.fromJson(rules, type);
                if (!(result instanceof PlayRule)) {
                    result = null;
                }
                outcome = result;
            } catch (Throwable th) {
                outcome = ResultKt.createFailure(th);
            }
            // Parse errors yield null
            if (!(outcome instanceof Result.Failure)) {
                converted = outcome;
            }
        }
        return (PlayRule) converted;
    }

    @TypeConverter
    public final SearchRule stringToSearchRule(String rules) {
        Gson gson = GsonHolder.getGson();
        Object converted = null;
        if (rules != null) {
            Object outcome;
            try {
                TypeToken<com.android.ienjoy.app.data.entities.rule.SearchRule> typeCapture = new TypeToken<com.android.ienjoy.app.data.entities.rule.SearchRule>() {
                };
                Type type = typeCapture.getType();
                Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                // A JSON null or an object of another class ends as null through the check below.
                Object result = gson.fromJson(rules, type);
                if (!(result instanceof SearchRule)) {
                    result = null;
                }
                outcome = result;
            } catch (Throwable th) {
                outcome = ResultKt.createFailure(th);
            }
            // Parse errors yield null
            if (!(outcome instanceof Result.Failure)) {
                converted = outcome;
            }
        }
        // converted is null or an object already checked to be a SearchRule.
        return (SearchRule) converted;
    }
}
