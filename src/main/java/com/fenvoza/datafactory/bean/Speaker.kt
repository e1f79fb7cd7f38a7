package com.fenvoza.datafactory.bean

/** A live class's speaker: the same record as the app's course speaker. */
typealias Speaker = com.fenvoza.coaledu.bean.Speaker
