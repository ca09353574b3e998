/*
 * Exposes a store handler plus remote and local presenters through three getters.
 */
package app.datasource;

import app.media.MultiHandler;

import app.presenter.QuestionAnswerPresenter;

public interface DataSource {

    MultiHandler getStore();

    QuestionAnswerPresenter getRemoteCache();

    QuestionAnswerPresenter getLocalCache();
}
