package com.aldevia.common.mvvm
