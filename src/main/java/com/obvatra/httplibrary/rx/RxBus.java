/*
 * Routes posted objects by tag: register adds a new serialized PublishSubject to the tag's list
 * and returns it, post sends to each subject of that tag, and unregister removes the list and
 * completes its subjects.
 */
package com.obvatra.httplibrary.rx;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 功能：事件总线。每次 register 为 tag 新建一个 Subject，post 发给该 tag 的全部 Subject。
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private final Map<Object, List<Subject<Object>>> mSubjects = new ConcurrentHashMap<>();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so two first registrations of one tag cannot each put a new list, which would
     * lose a subject.
     */
    public synchronized Observable register(Object tag) {
        List<Subject<Object>> subjects = mSubjects.get(tag);
        if (subjects == null) {
            subjects = new CopyOnWriteArrayList<>();
            mSubjects.put(tag, subjects);
        }
        // Serialized so that post may run on several threads at once.
        Subject<Object> subject = PublishSubject.create().toSerialized();
        subjects.add(subject);
        return subject;
    }

    /** 移除 tag 的全部 Subject，并结束它们 */
    public void unregister(Object tag) {
        List<Subject<Object>> subjects = mSubjects.remove(tag);
        if (subjects != null) {
            for (Subject<Object> subject : subjects) {
                subject.onComplete();
            }
        }
    }

    public void post(Object tag, Object content) {
        // A tag that was never registered, or was already unregistered, has no list here, so the
        // post is dropped.
        List<Subject<Object>> subjects = mSubjects.get(tag);
        if (subjects != null) {
            for (Subject<Object> subject : subjects) {
                subject.onNext(content);
            }
        }
    }
}
