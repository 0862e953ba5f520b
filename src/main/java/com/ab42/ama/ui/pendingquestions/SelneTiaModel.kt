package com.ab42.ama.ui.pendingquestions

typealias SelneTiaModel = app.selnetia.SelneTiaModel
