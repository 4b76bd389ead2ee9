package view;

/**
 * A view-side click target that ClickDispatcher kind 2 hands its clicks to.
 */
public interface ClickHandler {
    void handleClick();
}
