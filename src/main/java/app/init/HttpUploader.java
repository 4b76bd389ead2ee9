package app.init;

import app.livechat.ChatDispatchLambda;
import com.ralvivio.website.ui.main.WebsiteMainActivity;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The payload's type depends on the caller: onSuccess casts it by kind, kind 0 expects a
 * StateObserver and any other kind a ChatDispatchLambda. (The merged datatransport upload body,
 * which read the library's private fields, is not the app's and is left to the library.)
 */
public final class HttpUploader implements OnSuccessListener {
    public final Object payload;
    public final int kind;

    public HttpUploader(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                ((StateObserver) this.payload).invoke(obj);
                break;
            default:
                ChatDispatchLambda dispatch = (ChatDispatchLambda) this.payload;
                int value = WebsiteMainActivity.DEFAULT_VALUE2;
                dispatch.invoke(obj);
                break;
        }
    }
}
