/*
 * View callback after a suggestion is posted; it receives the server's data string.
 */
package com.fq.fanqiequkan.mvp.Contrant;

/**
 * 意见反馈
 */
public interface SuggestionContract {

    interface IV {
        void PostSuggestionSuccess(String data);
    }
}
