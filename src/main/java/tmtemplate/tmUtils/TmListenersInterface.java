package tmtemplate.tmUtils;

/**
 * Told when the field registered under an index has changed.
 */
public interface TmListenersInterface {

    void feldeGeaendert(int index);
}
