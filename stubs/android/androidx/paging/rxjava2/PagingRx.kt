/*
 * STAND-IN: paging-rxjava2's `Pager.flowable` (not served here): the pager's Flow of PagingData
 * handed on as a Flowable, collected while the Flowable is subscribed.
 */
package androidx.paging.rxjava2

import androidx.paging.Pager
import androidx.paging.PagingData
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
val <Key : Any, Value : Any> Pager<Key, Value>.flowable: Flowable<PagingData<Value>>
    get() = Flowable.create({ emitter ->
        val job = GlobalScope.launch(Dispatchers.Unconfined) {
            try {
                flow.collect { emitter.onNext(it) }
                emitter.onComplete()
            } catch (t: Throwable) {
                if (!emitter.isCancelled) emitter.tryOnError(t)
            }
        }
        emitter.setCancellable { job.cancel() }
    }, BackpressureStrategy.LATEST)
