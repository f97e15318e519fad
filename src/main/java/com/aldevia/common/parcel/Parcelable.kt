package com.aldevia.common.parcel
