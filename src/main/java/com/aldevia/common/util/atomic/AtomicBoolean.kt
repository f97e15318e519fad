package com.aldevia.common.util.atomic
