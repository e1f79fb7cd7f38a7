/*
 * An empty class with no fields, so only its type carries meaning.
 */
package com.fenvoza.coaledu.bean

class RefreshExamListEvent
