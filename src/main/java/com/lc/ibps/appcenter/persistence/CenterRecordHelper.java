/*
 * Runs the JPA work of every record type through one container-managed EntityManager. store merges
 * records after giving blank ids a random UUID, load and delete go by id, and page and findBy
 * build criteria queries whose conditions all pass through condition, which converts each text
 * value to the field's Java type before comparing. findOne and findOrNew narrow findBy to one app
 * and form pair, and the providers use them to keep one record per pair. The class-level
 * @Transactional gives each public call its own transaction when the caller has none, and this
 * includes a store of several records.
 */
package com.lc.ibps.appcenter.persistence;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.appcenter.persistence.entity.AbstractCenterPo;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.convert.support.DefaultConversionService;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * The work that the providers share on every record type. Its methods are named apart from the
 * providers' own, which each provider declares itself.
 */
@Component
@Transactional
public class CenterRecordHelper {
	@PersistenceContext
	private EntityManager entityManager;

	@Autowired
	private ObjectMapper objectMapper;

	/** Inserts each record, or updates the one with its id; a blank id gets a new one. */
	public void store(AbstractCenterPo... pos) {
		for (AbstractCenterPo po : pos) {
			// The id is set on the caller's own object, so the caller can read it right after
			// store, as saveDesign does when it returns the id.
			if (!StringUtils.hasText(po.getId())) {
				po.setId(UUID.randomUUID().toString());
			}
			// merge inserts when no row has the id and copies the fields onto the existing row
			// otherwise, so the same call serves both new and edited records.
			entityManager.merge(po);
		}
	}

	public <T> T load(Class<T> type, String id) {
		// Gives null when no record has the id.
		return entityManager.find(type, id);
	}

	public void delete(Class<? extends AbstractCenterPo> type, String[] ids) {
		for (String id : ids) {
			// An id with no record is skipped instead of failing, so one unknown id does not stop
			// the others from being removed.
			Optional.ofNullable(entityManager.find(type, id)).ifPresent(entityManager::remove);
		}
	}

	/** The records that match every parameter and filter of the request, sorted and paged by it. */
	public <T> APIPageList<T> page(Class<T> type, APIRequest request) {
		CriteriaBuilder cb = entityManager.getCriteriaBuilder();
		CriteriaQuery<T> select = cb.createQuery(type);
		Root<T> root = select.from(type);
		List<Order> orders = new ArrayList<>();
		if (request.getSortParam() != null) {
			// Fields sort in the map's iteration order. Only DESC, in any case, sorts downward,
			// and any other direction sorts upward.
			request.getSortParam().forEach((field, direction) -> orders.add(
					"DESC".equalsIgnoreCase(direction) ? cb.desc(path(root, field)) : cb.asc(path(root, field))));
		}
		TypedQuery<T> query = entityManager.createQuery(select.where(conditions(cb, root, request)).orderBy(orders));
		// Example: two matches sorted by formId DESC come as f2, f1. Offset 1 with limit 1 returns
		// only f1, while the count below still gives 2.
		query.setFirstResult(request.getOffset());
		// A limit of zero or less leaves the page unbounded.
		if (request.getLimit() > 0) {
			query.setMaxResults(request.getLimit());
		}
		// The count needs its own query and root, so conditions is called again to build
		// predicates on that root.
		CriteriaQuery<Long> count = cb.createQuery(Long.class);
		Root<T> counted = count.from(type);
		count.select(cb.count(counted)).where(conditions(cb, counted, request));
		APIPageList<T> page = new APIPageList<>();
		page.setDataResult(query.getResultList());
		page.setTotalCount(entityManager.createQuery(count).getSingleResult());
		return page;
	}

	/** The records whose fields equal the values given after them: field, value, field, value... */
	public <T> List<T> findBy(Class<T> type, String... fieldValues) {
		CriteriaBuilder cb = entityManager.getCriteriaBuilder();
		CriteriaQuery<T> select = cb.createQuery(type);
		Root<T> root = select.from(type);
		List<Predicate> conditions = new ArrayList<>();
		// Arguments must come in pairs. Each pair becomes an eq condition, so a null value matches
		// a null column.
		for (int i = 0; i < fieldValues.length; i += 2) {
			conditions.add(condition(cb, root, fieldValues[i], "eq", fieldValues[i + 1]));
		}
		return entityManager.createQuery(select.where(conditions.toArray(new Predicate[0]))).getResultList();
	}

	/** The record of that app and form. */
	public <T extends AbstractCenterPo> Optional<T> findOne(Class<T> type, String appId, String formId) {
		// Nothing here stops two records from sharing a pair; when several match, the first one
		// the query returns is taken.
		return findBy(type, "appId", appId, "formId", formId).stream().findFirst();
	}

	/** The record of that app and form, or a new one, not stored yet, where there is none. */
	public <T extends AbstractCenterPo> T findOrNew(Class<T> type, String appId, String formId) {
		return findOne(type, appId, formId).orElseGet(() -> {
			// The new record has no id until store gives it one.
			T po = BeanUtils.instantiateClass(type);
			po.setAppId(appId);
			po.setFormId(formId);
			return po;
		});
	}

	public String toJson(Object value) {
		return String.valueOf(objectMapper.valueToTree(value));
	}

	public JsonNode readJson(String text) {
		try {
			// A null text reads as null. Text that is not JSON becomes an
			// IllegalArgumentException, which CenterExceptionHandler answers with 400.
			return text == null ? null : objectMapper.readTree(text);
		} catch (JsonProcessingException e) {
			throw new IllegalArgumentException("Not JSON: " + text, e);
		}
	}

	/**
	 * Parameters and filters differ only in their property names; where ANDs all their conditions
	 * together.
	 */
	private Predicate[] conditions(CriteriaBuilder cb, Root<?> root, APIRequest request) {
		List<Predicate> conditions = new ArrayList<>();
		if (request.getParameters() != null) {
			request.getParameters().forEach(p -> conditions.add(condition(cb, root, p.getFieldName(), p.getFieldRelation(), p.getValue())));
		}
		if (request.getFilter() != null) {
			request.getFilter().forEach(f -> conditions.add(condition(cb, root, f.getKey(), f.getType(), f.getValue())));
		}
		return conditions.toArray(new Predicate[0]);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private Predicate condition(CriteriaBuilder cb, Root<?> root, String field, String relation, String text) {
		// An unknown field fails here, and the message names it.
		Path path = path(root, field);
		// like is checked before any conversion, so it compares the column as text and wraps the
		// value in % on both sides: z matches zq.
		if ("like".equals(relation)) {
			return cb.like(path.as(String.class), "%" + text + "%");
		}
		// The text takes the field's type so that numbers compare as numbers: for sn, 3 becomes
		// Integer 3 and gt keeps 10 and 11. Text that cannot convert throws a ConversionException,
		// which is also answered with 400. Raw types are used because the type is known only at
		// run time.
		Comparable value = (Comparable) DefaultConversionService.getSharedInstance().convert(text, path.getJavaType());
		// String.valueOf turns a null relation into the text null, which falls to the default case
		// and fails.
		switch (String.valueOf(relation)) {
			case "eq":
				// Only eq turns a null value into IS NULL.
				return value == null ? cb.isNull(path) : cb.equal(path, value);
			case "ne":
				return cb.notEqual(path, value);
			case "gt":
				return cb.greaterThan(path, value);
			case "ge":
				return cb.greaterThanOrEqualTo(path, value);
			case "lt":
				return cb.lessThan(path, value);
			case "le":
				return cb.lessThanOrEqualTo(path, value);
			default:
				throw new IllegalArgumentException("Unknown relation: " + relation);
		}
	}

	/**
	 * root.get throws IllegalArgumentException for a name that is not an attribute; the new
	 * message names the field, such as colour.
	 */
	private static Path<?> path(Root<?> root, String field) {
		try {
			return root.get(field);
		} catch (IllegalArgumentException e) {
			throw new IllegalArgumentException("Unknown field: " + field, e);
		}
	}
}
