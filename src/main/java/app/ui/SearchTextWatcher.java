/*
 * One TextWatcher shared by three targets, chosen by kind: 0 for FeedbackActivity, 1 for a
 * TextInputLayout, and any other value for a SearchView. The target field holds whichever object
 * that kind needs, and each callback casts it only inside its own branch. Feedback and search work
 * runs in onTextChanged, TextInputLayout work runs in afterTextChanged, and beforeTextChanged does
 * nothing for any kind.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import r8.appcompat.SearchView;

import r8.material.TextInputLayout;

import app.ui.binding.FeedbackBinding;

import time.bomb.simulator.pranksounds.ui.activity.FeedbackActivity;

public final class SearchTextWatcher implements TextWatcher {

    /**
     * Typed as KeyEvent.Callback so one field can hold any of the three targets; a target that
     * does not match kind throws ClassCastException on the first text change that reaches its
     * branch.
     */
    public final KeyEvent.Callback target;
    public final int kind;

    public SearchTextWatcher(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    private final void afterFeedbackTextChanged(Editable editable) {}

    private final void afterSearchTextChanged(Editable editable) {}

    private final void beforeFeedbackTextChanged(int start, int count, int after, CharSequence sequence) {}

    private final void beforeInputTextChanged(int start, int count, int after, CharSequence sequence) {}

    private final void beforeSearchTextChanged(int start, int count, int after, CharSequence sequence) {}

    private final void onInputTextChanged(int start, int before, int count, CharSequence sequence) {}

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                // Kind 1 first makes this call, then each of the next two calls runs only when its
                // own flag is set, and each is given the new text.
                textInputLayout.t(!textInputLayout.x0, false);
                if (textInputLayout.k_2) {
                    textInputLayout.n(s);
                }
                if (textInputLayout.s) {
                    textInputLayout.u(s);
                    break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                // The check reads the feedbackInput field from the binding rather than the s
                // argument; non-empty text shows sendButton and hides sendButtonDisabled, and
                // empty text does the reverse.
                if (String.valueOf(((FeedbackBinding) feedbackActivity.getBinding()).feedbackInput.getText()).length() > 0) {
                    ((FeedbackBinding) feedbackActivity.getBinding()).sendButton.setVisibility(View.VISIBLE);
                    ((FeedbackBinding) feedbackActivity.getBinding()).sendButtonDisabled.setVisibility(View.GONE);
                    return;
                } else {
                    ((FeedbackBinding) feedbackActivity.getBinding()).sendButton.setVisibility(View.GONE);
                    ((FeedbackBinding) feedbackActivity.getBinding()).sendButtonDisabled.setVisibility(View.VISIBLE);
                    return;
                }
            case 1:
                return;
            default:
                SearchView searchView = (SearchView) this.target;
                // The new text is stored on the view before the emptiness check, and isEmpty
                // drives the rest of this branch.
                searchView.V = searchView.p.getText();
                boolean isEmpty = TextUtils.isEmpty(searchView.V);
                searchView.v(!isEmpty);
                // visibility starts at 8 and becomes 0 only when U is true, N is false and the
                // text is empty; typing "a" with U true and N false leaves it at 8.
                int visibility = 8;
                if (searchView.U && !searchView.N && isEmpty) {
                    searchView.u.setVisibility(8);
                    visibility = 0;
                }
                searchView.w.setVisibility(visibility);
                searchView.r();
                searchView.u();
                s.toString();
                return;
        }
    }
}
