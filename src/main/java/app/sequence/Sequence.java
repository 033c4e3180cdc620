package app.sequence;

import java.util.Iterator;

import sequences.Sequenced;

public interface Sequence<T> extends Sequenced {
    Iterator<T> iterator();
}
