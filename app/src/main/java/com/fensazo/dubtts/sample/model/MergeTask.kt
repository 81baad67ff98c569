package com.fensazo.dubtts.sample.model

/** The samples tab's merge: the same video making, shared through SampleMergeResultRunnable. */
class MergeTask(model: SampleModel, tex: String?, audioPath: String?) :
    com.fensazo.dubtts.product.model.MergeTask(model.context, tex, audioPath, { path, file -> SampleMergeResultRunnable(model, path, file) })
