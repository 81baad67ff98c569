package com.fensazo.dubtts.base

/** The my tab's VIP button opens the VIP page that exists. */
typealias openVipActivity = com.fensazo.dubtts.readpackge.ui.openVipActivityNew
