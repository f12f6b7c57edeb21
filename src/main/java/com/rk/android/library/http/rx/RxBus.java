package com.rk.android.library.http.rx;

import android.support.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 使用 RxBus 来传递消息。
 */
public class RxBus {
	public static RxBus instance;

	public ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();

	public static synchronized RxBus getInstance() {
		if (instance == null) {
			instance = new RxBus();
		}
		return instance;
	}

	public static boolean isEmpty(Collection<Subject> collection) {
		return (null == collection || collection.isEmpty());
	}

	/**
	 * 注册一个事件
	 *
	 * @param subscriber 事件监听
	 * @param consumer   事件回调
	 * @return RxBus
	 */
	public RxBus OnEvent(Observable<?> subscriber, Consumer<Object> consumer) {
		subscriber.observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				throwable.printStackTrace();
			}
		});
		return getInstance();
	}

	/**
	 * 发布事件
	 *
	 * @param content 事件内容
	 */
	public void post(@NonNull Object content) {
		post(content.getClass().getName(), content);
	}

	/**
	 * 根据 eventType 类型发布事件
	 *
	 * @param content   事件内容
	 * @param eventType 事件 类型
	 */
	public void post(@NonNull Object eventType, @NonNull Object content) {

		List<Subject> subjectList = subjectMapper.get(eventType);
		if (!isEmpty(subjectList)) {
			for (Subject subject : subjectList) {
				subject.onNext(content);
			}
		}
	}

	/**
	 * 注册 eventType 类型事件  一般用于 Activity 、 Fragment 之间的事件通信<br>
	 * eg: <br>
	 * subscription = my_rx_pool.register( MyActivity.class )<br>
	 * .subscribe( new Consumer<MyMessage>() {<br>
	 * 		public void accept(MyMessage message) {} } )
	 *
	 * @param eventType 事件类型
	 * @param <T>       事件实体类
	 * @return 事件流
	 */
	public <T> Observable<T> register(@NonNull Object eventType) {
		@SuppressWarnings({"rawtypes", "unchecked"})
		List<Subject> subjectList = (List) subjectMapper.get(eventType);
		if (null == subjectList) {
			subjectList = new ArrayList<>();
			subjectMapper.put(eventType, subjectList);
		}
		Subject<T> subject = PublishSubject.create();
		subjectList.add(subject);
		return subject;
	}

	/**
	 * 根据传递的 eventType 类型 取消注册事件
	 *
	 * @param eventType 事件类型
	 */
	public void unregister(@NonNull Object eventType) {
		@SuppressWarnings({"rawtypes", "unchecked"})
		List<Subject> subjectList = (List) subjectMapper.get(eventType);
		if (null != subjectList) {
			subjectMapper.remove(eventType);
		}
	}

	/**
	 * 取消事件
	 *
	 * @return RxBus
	 */
	public RxBus unregister(@NonNull Object eventType, @NonNull Observable<?> observable) {

		if (null == observable) {
			return getInstance();
		}

		List<Subject> subjectList = subjectMapper.get(eventType);
		if (null != subjectList) {
			subjectList.remove((Subject) observable);
			if (isEmpty(subjectList)) {
				subjectMapper.remove(eventType);
			}
		}
		return getInstance();
	}
}
