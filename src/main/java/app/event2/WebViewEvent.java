/*
 * Abstract Event subtype grouping the events reported by the web view.
 */
package app.event2;

public abstract class WebViewEvent extends Event {}
