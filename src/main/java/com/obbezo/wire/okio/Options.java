/*
 * Wraps a fixed array of ByteString values as a random-access java.util.List that also implements
 * the j$ List and Collection interfaces. The static factory copies the caller's array, and get and
 * size read straight from that copy. Each pair of overloads takes the java.util.function or
 * java.util.stream form, converts it with a wrapper, and calls the j$ form. The j$ form then
 * delegates to the default implementations on Iterable$_CC, Collection$_CC or List$_CC.
 */
package com.obbezo.wire.okio;

import j$.lang.Iterable$_CC;
import j$.util.Collection;
import j$.util.Collection$_CC;
import j$.util.List;
import j$.util.List$_CC;
import j$.util.Spliterator;
import j$.util.function.Consumer;
import j$.util.function.Predicate;
import j$.util.function.UnaryOperator;
import j$.util.stream.Stream;

import java.util.AbstractList;
import java.util.Comparator;
import java.util.RandomAccess;

import unnamed.$r8$wrapper$java$util$Spliterator$_WRP;
import unnamed.$r8$wrapper$java$util$function$Consumer$_V_WRP;
import unnamed.$r8$wrapper$java$util$function$Predicate$_V_WRP;
import unnamed.$r8$wrapper$java$util$function$UnaryOperator$_V_WRP;
import unnamed.$r8$wrapper$java$util$stream$Stream$_WRP;

public final class Options extends AbstractList<ByteString> implements RandomAccess, List, Collection {
    /**
     * Package-visible backing array. Its length is the list size, and it is only assigned in the
     * constructor.
     */
    final ByteString[] elements;

    private Options(ByteString[] byteStringArr) {
        this.elements = byteStringArr;
    }

    public static Options of(ByteString... byteStringArr) {
        // Cloning the varargs array detaches the list from the caller. After Options.of(a, b),
        // later writes to the caller's array still leave get(0) as a.
        return new Options((ByteString[]) byteStringArr.clone());
    }

    @Override
    public void forEach(Consumer consumer) {
        Iterable$_CC.$default$forEach(this, consumer);
    }

    @Override
    public void forEach(java.util.function.Consumer consumer) {
        forEach($r8$wrapper$java$util$function$Consumer$_V_WRP.convert(consumer));
    }

    @Override
    public ByteString get(int i) {
        // An index outside 0..size()-1 throws ArrayIndexOutOfBoundsException straight from the
        // array access.
        return this.elements[i];
    }

    @Override
    public Stream parallelStream_2() {
        return Collection$_CC.$default$parallelStream(this);
    }

    @Override
    public java.util.stream.Stream parallelStream() {
        return $r8$wrapper$java$util$stream$Stream$_WRP.convert(parallelStream_2());
    }

    @Override
    public boolean removeIf(Predicate predicate) {
        // This class overrides neither set nor remove, so the j$ defaults behind removeIf,
        // replaceAll and sort act through AbstractList's versions of those methods.
        return Collection$_CC.$default$removeIf(this, predicate);
    }

    @Override
    public boolean removeIf(java.util.function.Predicate predicate) {
        return removeIf($r8$wrapper$java$util$function$Predicate$_V_WRP.convert(predicate));
    }

    @Override
    public void replaceAll(UnaryOperator unaryOperator) {
        List$_CC.$default$replaceAll(this, unaryOperator);
    }

    @Override
    public void replaceAll(java.util.function.UnaryOperator unaryOperator) {
        replaceAll($r8$wrapper$java$util$function$UnaryOperator$_V_WRP.convert(unaryOperator));
    }

    @Override
    public int size() {
        return this.elements.length;
    }

    @Override
    public void sort(Comparator comparator) {
        List$_CC.$default$sort(this, comparator);
    }

    @Override
    public Spliterator spliterator_2() {
        // The _2 methods return the j$ types. The unsuffixed overrides convert those results back
        // into java.util types, so callers of either interface iterate the same elements.
        return List$_CC.$default$spliterator(this);
    }

    @Override
    public java.util.Spliterator spliterator() {
        return $r8$wrapper$java$util$Spliterator$_WRP.convert(spliterator_2());
    }

    @Override
    public Stream stream_2() {
        return Collection$_CC.$default$stream(this);
    }

    @Override
    public java.util.stream.Stream stream() {
        return $r8$wrapper$java$util$stream$Stream$_WRP.convert(stream_2());
    }
}
