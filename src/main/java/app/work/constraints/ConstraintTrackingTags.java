package app.work.constraints;

import a6.i_2;

import androidx.work.o_2;

public abstract class ConstraintTrackingTags {
    public static final String TAG;

    static {
        // Built once when the class loads and shared by every user of TAG.
        final String tag = o_2.f("ConstraintTrkngWrkr");
        i_2.d(tag, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        TAG = tag;
    }
}
